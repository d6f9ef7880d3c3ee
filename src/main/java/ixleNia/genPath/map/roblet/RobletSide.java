package ixleNia.genPath.map.roblet;

import ixleNia.genMap.unit.v2.Operation;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This interface has been supplied to communicate with the controller, which will itself keep an instance of MapRoblet.<br>
 * The implementation of this interface usually resides with the instance of MapRoblet (not copied!) while there will be
 * a stub of this interface transported to the controller.
 */
public interface RobletSide extends Remote {
/**
 * Notifies the roblet that the server does no longer want to be supplied by this roblet.
 * This eventually ends the execution of the roblet thread.
 */
void notifyFinish() throws RemoteException;
/**
 * Signals that the controller has successfully called this method.  This notificator is used periodically so
 * the roblet will be aware of controller failures.
 */
void alive() throws RemoteException;
/**
 * Adds an operation that probably was issued on a remote host so the local MapAccess has to be kept up to date.
 */
void addOperation(Operation rOperation) throws RemoteException;
}	// interface RobletSide
