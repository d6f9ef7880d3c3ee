/* Stand-in (stubs/) for the roblet client: finds the servers on the network. */
package ixleNia.genControl.client;

import java.util.ArrayList;
import java.util.List;

public class Client {
  private final List mf_rListeners = new ArrayList();

  public synchronized void addListener(NomineeListener listener) {
    mf_rListeners.add(listener);
  }

  public synchronized void removeListener(NomineeListener listener) {
    mf_rListeners.remove(listener);
  }

  public void close() {
  }
}
