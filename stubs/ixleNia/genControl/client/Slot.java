/* Stand-in (stubs/) for the roblet client: a slot on a server that runs roblets. */
package ixleNia.genControl.client;

import org.roblet.Roblet;

public interface Slot {
  Object run(Roblet roblet) throws InterruptedException, ClientException;
}
