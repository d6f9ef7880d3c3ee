/*
 * Sets up the local map, its origin-side engine and an ItemHandler that passes map changes to the
 * processor, then listens for nominees on a client. For each added nominee, a background thread
 * asks that nominee's server to run a MapRoblet. If a map server answers, a ConnectionThread
 * linking the returned roblet side to the local map is started and tracked in the connection list.
 * _ServerHandler tears all of this down.
 */
package ixleNia.genPath.map;

import ixleNia.genControl.client.Client;
import ixleNia.genControl.client.ClientException;
import ixleNia.genControl.client.Nominee;
import ixleNia.genControl.client.NomineeListener;
import ixleNia.genControl.client.Slot;
import ixleNia.genPath.Log;
import ixleNia.genPath.Processor;
import ixleNia.genPath.map.core.MapImpl;
import ixleNia.genPath.map.origin.ConnectionList;
import ixleNia.genPath.map.origin.ConnectionThread;
import ixleNia.genPath.map.origin.OriginSideEngine;
import ixleNia.genPath.map.roblet.MapRoblet;
import ixleNia.genPath.map.roblet.RobletSide;

import java.rmi.RemoteException;

public class ServerHandler implements NomineeListener {

  final Log mf_rLog;
  private final Client mf_rClient;
  final MapImpl mf_rMapImpl;
  final OriginSideEngine mf_rOriginSideEngine;
  private final ItemHandler mf_rItemHandler;
  final ConnectionList mf_rConnectionList = new ConnectionList();

  public ServerHandler(Log _rLog, Processor _rProcessor)
    throws Exception
  {
    mf_rLog = _rLog;
    if(mf_rLog.map) mf_rLog.map(this, "ServerHandler()");
    mf_rClient = new Client();
    mf_rMapImpl = new MapImpl(mf_rLog);
    try {
      mf_rOriginSideEngine = new OriginSideEngine(mf_rMapImpl);
    } catch(RemoteException e) {
      e.printStackTrace();
      _ServerHandler();
      throw e;
    }
    mf_rItemHandler = new ItemHandler(_rLog, mf_rMapImpl, _rProcessor);
    mf_rClient.addListener(this);
  }

  public void _ServerHandler() {
    if(mf_rLog.map) mf_rLog.map(this, "_ServerHandler()");
    // This is null only when called from a failed constructor, where the listener, connections and
    // item handler were never set up.
    if(mf_rOriginSideEngine != null) {
      mf_rClient.removeListener(this);
      mf_rConnectionList.interrupt();
      mf_rItemHandler._ItemHandler();
      mf_rOriginSideEngine._OriginSideEngine();
    }
    mf_rMapImpl._MapImpl();
    mf_rClient.close();
  }

  public void addedNominee(final Nominee _rNominee) {
    if(mf_rLog.map) mf_rLog.map(this, "addedNominee("+_rNominee+")");
    new Thread() {
      public void run() {
        setName("Server adder ("+_rNominee+")");
        // Any failure below is logged, with this thread as the source, and ends only this thread.
        setPriority(Thread.NORM_PRIORITY-2);
        Slot s;
        try {
          s = _rNominee.getServer().getSlot();
        } catch(Exception e) {
          if(mf_rLog.map) mf_rLog.map(this, e);
          return;
        }
        Object o;
        try {
          o = s.run(new MapRoblet(mf_rOriginSideEngine));
          // A null result means the server has no map server; any other result is cast to
          // RobletSide.
          if(o == null) {
            if(mf_rLog.map) mf_rLog.map(this, "No map server");
            return;
          } else {
            if(mf_rLog.map) mf_rLog.map(this, "Found map server");
          }
        } catch(InterruptedException e) {
          if(mf_rLog.map) mf_rLog.map(this, e);
          return;
        } catch(ClientException e) {
          if(mf_rLog.map) mf_rLog.map(this, e);
          return;
        } catch(Exception e) {
          if(mf_rLog.map) mf_rLog.map(this, e);
          return;
        }
        RobletSide r = (RobletSide) o;
        ConnectionThread c =
            new ConnectionThread(s, r, mf_rMapImpl, mf_rConnectionList);
        mf_rConnectionList.addAndStart(c);
      }
    }.start();
  }

  public void removedNominee(final Nominee _rNominee) {
    if(mf_rLog.map) mf_rLog.map(this, "removedNominee("+_rNominee+")");
  }
}
