package ixleNia.genPath.map.roblet;

import ixleNia.genMap.unit.v2.AddOperation;
import ixleNia.genMap.unit.v2.MapReader;
import ixleNia.genMap.unit.v2.Operation;
import ixleNia.genMap.unit.v2.RemoveOperation;
import ixleNia.genPath.map.origin.OriginSide;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Forwards the operations of the local map to the origin.
 */
class ReaderThread extends Thread {
	private final MapRoblet mf_rMapRoblet;
	private final MapReader m_rMapReader;
	private final OriginSide m_rOriginSide;

/**
 * Initialises a ReaderThread.
 */
ReaderThread(MapRoblet rMapRoblet, MapReader rMapReader, OriginSide rOriginSide) {
	// Runs at one step below the creating thread's priority.
	super("genView.mlItem: Reader");

	mf_rMapRoblet = rMapRoblet;
	m_rMapReader = rMapReader;
	m_rOriginSide = rOriginSide;

	setPriority(getPriority() -1);
}

/**
 * Reads Operations that had been supplied by the MapAccess in this slot.  It only forwards add and
 * remove operations.
 */
public void run() {
	Date aDate = new Date();
	setName(getName() + " - " + aDate);

	Operation rOperation;
	/*
	 * Every add or remove operation read from the map is forwarded to the origin.
	 */
	while (true) {
		try {
			// Blocks until the local map supplies an operation.
			rOperation = m_rMapReader.read();
		} catch (InterruptedException e) {
			// message queue closed => no item can be received any more
			return;
		}

		// Other operation types are read and dropped, so the loop does not block on them.
		if ((rOperation instanceof AddOperation) || (rOperation instanceof RemoveOperation))
			try {
				m_rOriginSide.addOperation(rOperation);
			} catch (RemoteException e) {
				// connection to the server broke!
				mf_rMapRoblet.notifyFinish();
				return;
			}
	}
}	// run()

}
