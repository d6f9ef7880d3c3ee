/* Stand-in (stubs/) for the roblet library's Robot: what a roblet asks for the server's units. */
package org.roblet;

public interface Robot {
  Unit getUnit(Class unitClass);
}
