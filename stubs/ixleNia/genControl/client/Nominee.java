/* Stand-in (stubs/) for the roblet client: a server found on the network. */
package ixleNia.genControl.client;

public interface Nominee {
  Server getServer();
}
