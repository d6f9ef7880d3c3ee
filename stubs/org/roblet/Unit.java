/* Stand-in (stubs/) for the roblet library's Unit: a marker for what a server hands to roblets. */
package org.roblet;

public interface Unit {
}
