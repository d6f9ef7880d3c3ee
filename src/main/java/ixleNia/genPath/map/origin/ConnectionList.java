package ixleNia.genPath.map.origin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contains all connections to roblets that supply items from this map.
 */
public class ConnectionList {
	/**
	 * Holds only threads that are still running; each thread removes itself from this list when
	 * its run ends.
	 */
	private final List mf_rList = new ArrayList();
	
	/**
	 * Adds and starts a {@link ConnectionThread}.
	 */
	public synchronized void addAndStart(ConnectionThread connectionThread) {
		mf_rList.add(connectionThread);
		// Started inside the lock, so a thread cannot remove itself before it has been added.
		connectionThread.start();
	}
	
	/**
	 * Removes a {@link ConnectionThread}.
	 */
	public synchronized void remove(ConnectionThread connectionThread) {
		mf_rList.remove(connectionThread);
	}
	
	/**
	 * Interrupts all connection threads.
	 */
	public synchronized void interrupt() {
		for (Iterator iterator = mf_rList.iterator(); iterator.hasNext(); ) {
			ConnectionThread connectionThread = (ConnectionThread)iterator.next();
			
			// Each thread notices the interrupt at its next queue check, leaves its loop and then
			// removes itself.
			connectionThread.interrupt();
		}
	}
}
