/*
 * Client-side proxy for the OriginSide remote interface. Each addOperation call is handed to the
 * RemoteRef received at construction, which sends it to the exported OriginSideEngine and waits
 * for the call to return.
 */
package ixleNia.genPath.map.origin;

import ixleNia.genMap.unit.v2.Operation;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Remote Object Stub for class <code>OriginSideEngine</code>.
 */
final public class OriginSideEngine_Stub extends RemoteStub
		implements OriginSide, Remote {
	private static final long serialVersionUID = 2L;
	/**
	 * Resolved once in the static block, so if OriginSide has no addOperation(Operation) the class
	 * fails to load with NoSuchMethodError instead of failing on the first call.
	 */
	private static Method addOperationMethod;

	static {
		try {
			// Looked up once when the class loads.
			addOperationMethod =
				OriginSide.class.getMethod("addOperation", new Class[] { Operation.class });
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	// constructors
	public OriginSideEngine_Stub(RemoteRef ref) {
		super(ref);
	}
	public void addOperation(Operation rOperation) throws RemoteException {
		try {
			ref.invoke(this, addOperationMethod, new Object[] { rOperation }, -8513367879926154151L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

}
