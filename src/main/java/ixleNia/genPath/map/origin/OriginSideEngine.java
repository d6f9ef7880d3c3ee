package ixleNia.genPath.map.origin;

import ixleNia.genMap.unit.v2.AddOperation;
import ixleNia.genMap.unit.v2.Operation;
import ixleNia.genMap.unit.v2.RemoveOperation;
import ixleNia.genPath.map.core.Map;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.RemoteServer;
import java.rmi.server.UnicastRemoteObject;

/**
 * Implements the publicly accessible part of the server that is able to handle requests and commands from roblets.
 */
public class OriginSideEngine extends RemoteServer
		implements OriginSide {

	private final Map m_rMap;

	public OriginSideEngine(Map rMap) throws RemoteException {
		m_rMap = rMap;
		// The object can receive remote calls from here on; it stays exported until
		// _OriginSideEngine is called.
		UnicastRemoteObject.exportObject(this);
	}
	public void _OriginSideEngine() {
		try {
			// Passing true unexports even while calls are in progress; false means the object was
			// still exported afterwards.
			if (!UnicastRemoteObject.unexportObject(this, true))
				System.err.println("Warning:  Failed to unexport OriginSideEngine although it has been forced ...");
		} catch (NoSuchObjectException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Requests the server to add the operation that has been supplied.
	 */
	public void addOperation(Operation rOperation) throws RemoteException {
		// Any operation type other than add or remove is ignored without error.
		if (rOperation instanceof AddOperation) 
			m_rMap.add(((AddOperation)rOperation).m_rMapItem);
		else if (rOperation instanceof RemoveOperation)
			m_rMap.remove(((RemoveOperation)rOperation).m_rMapItem);
	}	// addOperation(Operation)
}
