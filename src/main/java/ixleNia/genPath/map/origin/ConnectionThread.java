package ixleNia.genPath.map.origin;

import ixleNia.genControl.client.Slot;
import ixleNia.genMap.unit.v2.AddOperation;
import ixleNia.genMap.unit.v2.MapItem;
import ixleNia.genMap.unit.v2.Operation;
import ixleNia.genMap.unit.v2.RemoveOperation;
import ixleNia.genPath.map.core.Map;
import ixleNia.genPath.map.core.MapListener;
import ixleNia.genPath.map.roblet.RobletSide;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.LinkedList;

/**
 * gathers all items that have to be pushed to the server
 */
public class ConnectionThread extends Thread {

	private final Slot mf_rSlot;
	private final RobletSide mf_rRobletSide;
	private final Map mf_rMap;
	private final ConnectionList mf_rConnectionList;
	
	public ConnectionThread(Slot rSlot, RobletSide rRobletSide, Map rMap, ConnectionList rConnectionList) {
		super(rSlot + " - push to server");
		
		mf_rSlot = rSlot;
		mf_rRobletSide = rRobletSide;
		mf_rMap = rMap;
		mf_rConnectionList = rConnectionList;

		// Daemon threads do not keep the JVM alive when only push connections are left.
		setDaemon(true);
		setPriority(Thread.NORM_PRIORITY +1);
	}


	public void run() {
		Date aDate = new Date();
		setName(getName() +" - " +aDate);

		ClientMapListener listener = new ClientMapListener(this, mf_rRobletSide);

		// Registered before run so that no map change made after start is missed.
		mf_rMap.addListener(listener);
		try {
			listener.run();	// run will return on InterruptedException or if the connection to the server was broken
		} catch (RemoteException e) {
			// connection was broken, stop the listener
			listener.invalidate();
		} catch (InterruptedException e) {
			// no problem, thread was interrupted, leave this thread' execution
		} finally {
			// In finally so the map stops feeding a dead queue on every exit path.
			mf_rMap.removeListener(listener);
			// Done last, after the listener has been detached.
			mf_rConnectionList.remove(this);
		}
	}
	/**
	 * The list itself is the queue of pending operations and is guarded by this object's monitor.
	 */
	private static class ClientMapListener extends LinkedList implements MapListener {
		private final RobletSide mf_rRobletSide;
		
		/** <code>true</code> if operating, <code>false</code> otherwise */
		private boolean bOK;
		private final ConnectionThread connectionThread;

		ClientMapListener(ConnectionThread rConnectionThread, RobletSide rRobletSide) {
			connectionThread = rConnectionThread;
			
			bOK = true;
			mf_rRobletSide = rRobletSide;			
		}
		/**
		 * Silently operation will stop when next operation is to be processed.
		 */
		void invalidate() {
			// The loop reads this flag under the monitor at its next step; no notify is sent, so
			// the loop may wait up to a minute before it sees it.
			bOK = false;
		}
		/** 
		 * Read operations from the queue and execute them. This happens within this process.
		 * @throws InterruptedException operation finished
		 * @throws RemoteException failed to execute operation
		 */
		void run() throws InterruptedException, RemoteException {
			while (true) {
				Operation rOperation = null;
				
				synchronized (this) {
					if (isEmpty())
						wait(60000);	// every minute we should take some action

					if (Thread.currentThread().isInterrupted())
						break;
					if (!bOK)			// silently leave because maybe another thread notice the broken connection
						break;

					if (!isEmpty())		// get the object when there is one
						rOperation = (Operation)removeFirst();
				}
				
				// The remote calls happen outside the lock, so map listeners are never blocked by
				// network latency.
				if (rOperation == null)
					mf_rRobletSide.alive();
				else 
					mf_rRobletSide.addOperation(rOperation);
			} // while
		}	// run()

		public synchronized void addedMapItem(MapItem rMapItem) {
			addLast(new AddOperation(rMapItem));
			// Wakes the run loop, which waits only while the queue is empty.
			notify();
		}

		public synchronized void removedMapItem(MapItem rMapItem) {
			addLast(new RemoveOperation(rMapItem));
			notify();
		}
	}	// class ClientMapListener
}
