/* Stand-in (stubs/) for the server's RemoteExport unit: exports a roblet's objects for RMI. */
package ixleNia.genControl.unit;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import org.roblet.Unit;

public interface RemoteExport extends Unit {
  void exportRemote(Remote remote) throws RemoteException;
  void unexportRemote(Remote remote) throws NoSuchObjectException;
}
