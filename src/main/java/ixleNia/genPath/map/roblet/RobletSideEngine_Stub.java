/*
 * Client-side proxy for RobletSide that lets a caller on another host reach a RobletSideEngine
 * exported on the roblet's host. addOperation, alive and notifyFinish each pass their arguments to
 * the RemoteRef supplied at construction. The three Method objects are looked up once when the
 * class loads.
 */
package ixleNia.genPath.map.roblet;

import ixleNia.genMap.unit.v2.Operation;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Remote Object Stub for class RobletSideEngine.
 */
final public class RobletSideEngine_Stub extends RemoteStub
		implements RobletSide, Remote {
	private static final long serialVersionUID = 2L;
	private static Method addOperationMethod;
	private static Method aliveMethod;
	private static Method notifyFinishMethod;

	static {
		// If any of the three methods is missing from RobletSide, loading fails with
		// NoSuchMethodError, so a mismatched interface shows up before any call is made.
		try {
			addOperationMethod =
				RobletSide.class.getMethod("addOperation", new Class[] { Operation.class });
			aliveMethod =
				RobletSide.class.getMethod("alive", new Class[] { });
			notifyFinishMethod =
				RobletSide.class.getMethod("notifyFinish", new Class[] { });
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	// constructors
	public RobletSideEngine_Stub(RemoteRef ref) {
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
	public void alive() throws RemoteException {
		try {
			// alive and notifyFinish take no arguments, so null is passed as the parameter array.
			ref.invoke(this, aliveMethod, null, 5851155665014416956L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			// Because UnexpectedException extends RemoteException, callers such as the origin's
			// listener loop see every transport or unexpected failure as the one declared
			// RemoteException.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void notifyFinish() throws RemoteException {
		try {
			ref.invoke(this, notifyFinishMethod, null, -1976946836991630232L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
