/* Stand-in (stubs/) for the roblet client: a roblet server. */
package ixleNia.genControl.client;

public interface Server {
  Slot getSlot();
}
