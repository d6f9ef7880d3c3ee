/* Stand-in (stubs/) for the roblet library's Roblet: a small program run on a server. */
package org.roblet;

public interface Roblet {
  Object execute(Robot robot) throws Exception;
}
