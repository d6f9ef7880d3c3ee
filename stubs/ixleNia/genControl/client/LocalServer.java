/*
 * Stand-in (stubs/) for a roblet server on the network: a server in this JVM. Its slot carries each
 * roblet, and the roblet's result back, through java.rmi.MarshalledObject, as between two hosts, so
 * exported objects travel as their stubs. Its robot offers the units it was given and RemoteExport.
 */
package ixleNia.genControl.client;

import ixleNia.genControl.unit.RemoteExport;

import java.rmi.MarshalledObject;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.roblet.Roblet;
import org.roblet.Robot;
import org.roblet.Unit;

public class LocalServer implements Nominee, Server, Slot, Robot, RemoteExport {
  private final String mf_strName;
  private final Unit[] mf_aUnit;

  /** Makes the server and announces it to every Client. */
  public LocalServer(String name, Unit[] units) {
    mf_strName = name;
    mf_aUnit = units;
    Client.announce(this, true);
  }

  /** Tells every Client that the server is gone. */
  public void close() {
    Client.announce(this, false);
  }

  public Server getServer() {
    return this;
  }

  public Slot getSlot() {
    return this;
  }

  public Object run(Roblet roblet) throws InterruptedException, ClientException {
    try {
      Roblet rCopy = (Roblet) new MarshalledObject(roblet).get();
      return new MarshalledObject(rCopy.execute(this)).get();
    } catch (Exception e) {
      throw new ClientException(e);
    }
  }

  public Unit getUnit(Class unitClass) {
    if (unitClass == RemoteExport.class) return this;
    for (int i = 0; i < mf_aUnit.length; i++) {
      if (unitClass.isInstance(mf_aUnit[i])) return mf_aUnit[i];
    }
    return null;
  }

  public void exportRemote(Remote remote) throws RemoteException {
    UnicastRemoteObject.exportObject(remote, 0);
  }

  public void unexportRemote(Remote remote) throws NoSuchObjectException {
    UnicastRemoteObject.unexportObject(remote, true);
  }

  public String toString() {
    return "Server " + mf_strName;
  }
}
