package ixleNia.genPath.map.roblet;

import ixleNia.genControl.unit.RemoteExport;
import ixleNia.genMap.unit.v2.MapWriter;
import ixleNia.genMap.unit.v2.Operation;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.RemoteServer;

/**
 * This is the implementation of the {@link RobletSide}-interface that
 * only resides on the local host and thus is never transported to any other host.<br>
 * Its operations forward the calls of the remote computer to the roblet and the local map.
 */
public class RobletSideEngine extends RemoteServer
		implements RobletSide {
	private final MapRoblet mf_rMapRoblet;
	private final MapWriter m_rMapWriter;
	private final RemoteExport m_rRemoteExport;
	private final AliveThread mf_rAliveThread;

/**
 * Initialise the RobletSide Engine and prepare it for the connection to the remote host.
 * @param rMapRoblet MapRoblet is to be notified if there shouldn't be future conneciton.
 * @param rMapWriter MapWriter is used to write the operations that had been supplied by the network.
 */
public RobletSideEngine(MapRoblet rMapRoblet, MapWriter rMapWriter, RemoteExport rRemoteExport, AliveThread rAliveThread)
		throws RemoteException {
	mf_rMapRoblet = rMapRoblet;
	m_rMapWriter = rMapWriter;
	m_rRemoteExport = rRemoteExport;
	mf_rAliveThread = rAliveThread;
	// Exported in the constructor, so remote calls can arrive as soon as it returns.
	m_rRemoteExport.exportRemote(this);
}

/**
 * Undo all I could to make this object's memory freeable.
 */
void _RobletSideEngine() {
	try {
		// Any failure other than NoSuchObjectException is not caught here and passes to the caller
		// of notifyFinish.
		m_rRemoteExport.unexportRemote(this);
	} catch (NoSuchObjectException ex) {
		ex.printStackTrace();
	}
}
/**
 * Finishes the roblet.
 */
public void notifyFinish() {
	mf_rMapRoblet.notifyFinish();
}
public void alive() {
	// Only resets the time stamp; the AliveThread checks it at its next 3 minute tick.
	mf_rAliveThread.alive();
}
/**
 * Adds the Operation by simply forwarding it to the MapWriter.
 */
public void addOperation(Operation rOperation) {
	// Each pushed operation also counts as a sign of life, so a steady stream needs no separate
	// alive calls.
	mf_rAliveThread.alive();
	// Writes into the local map; the origin also calls this in order from a single thread.
	m_rMapWriter.write(rOperation);
}
}
