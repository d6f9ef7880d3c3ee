package ixleNia.genPath.map.origin;

import ixleNia.genMap.unit.v2.Operation;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is the server side of the map public interface, accessible by the roblets.
 */
public interface OriginSide extends Remote {
/**
 * Called by roblets over RMI to apply their add or remove operations to the map.
 */
void addOperation(Operation rOperation) throws RemoteException;
}
