/*
 * Stand-in (stubs/) for the roblet client: finds the servers on the network. Here those are the
 * LocalServers of this JVM; every open Client hears of each, also of those made before it.
 */
package ixleNia.genControl.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Client {
  private static final List ms_rClients = new ArrayList();
  private static final List ms_rServers = new ArrayList();
  private final List mf_rListeners = new ArrayList();

  public Client() {
    synchronized (ms_rClients) {
      ms_rClients.add(this);
    }
  }

  public void addListener(NomineeListener listener) {
    synchronized (ms_rClients) {
      mf_rListeners.add(listener);
      for (Iterator i = ms_rServers.iterator(); i.hasNext(); ) {
        listener.addedNominee((Nominee) i.next());
      }
    }
  }

  public void removeListener(NomineeListener listener) {
    synchronized (ms_rClients) {
      mf_rListeners.remove(listener);
    }
  }

  public void close() {
    synchronized (ms_rClients) {
      ms_rClients.remove(this);
    }
  }

  /** Tells every open client's listeners that a server appeared or went. */
  static void announce(Nominee nominee, boolean bAdded) {
    synchronized (ms_rClients) {
      if (bAdded) ms_rServers.add(nominee); else ms_rServers.remove(nominee);
      for (Iterator c = ms_rClients.iterator(); c.hasNext(); ) {
        for (Iterator i = ((Client) c.next()).mf_rListeners.iterator(); i.hasNext(); ) {
          NomineeListener listener = (NomineeListener) i.next();
          if (bAdded) listener.addedNominee(nominee); else listener.removedNominee(nominee);
        }
      }
    }
  }
}
