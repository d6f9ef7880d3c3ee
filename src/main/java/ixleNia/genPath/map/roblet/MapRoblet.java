package ixleNia.genPath.map.roblet;

import ixleNia.genControl.unit.RemoteExport;
import ixleNia.genMap.unit.v2.MapAccess;
import ixleNia.genMap.unit.v2.MapReader;
import ixleNia.genMap.unit.v2.MapWriter;
import ixleNia.genPath.map.origin.OriginSide;

import java.io.Serializable;

import org.roblet.Roblet;
import org.roblet.Robot;

/**
 * This Roblet will be send to a server to exchange map operations with the origin.<br>
 * Operations read from the unit <code>MapAccess</code> are forwarded to the origin, operations
 * supplied by the origin are written through the unit <code>MapWriter</code>.
 */
public class MapRoblet
		implements Roblet, Serializable {
	private OriginSide m_rOriginSide;
	private ReaderThread m_rReaderThread;
	private AliveThread m_rAliveThread;
	private RobletSideEngine m_rRobletSideEngine;

public MapRoblet(OriginSide rOriginSide) {
	m_rOriginSide = rOriginSide;
}

/**
 * Gets the needed units, starts the reader and alive threads and returns the exported
 * {@link RobletSideEngine}.  Returns <code>null</code> if a unit is missing.
 */
public Object execute(Robot rRobot) throws Exception {
	// Each unit is looked up in turn; the first missing unit returns null before any thread is
	// started.
	RemoteExport rRemoteExport = 
		(RemoteExport)rRobot.getUnit(RemoteExport.class);
	if (rRemoteExport==null)
		return null;

	MapWriter rMapWriter = 
		(MapWriter)rRobot.getUnit(MapWriter.class);
	if (rMapWriter==null)
		return null;

	MapAccess rMapAccess = 
		(MapAccess)rRobot.getUnit(MapAccess.class);
	if (rMapAccess==null)
		return null;

	MapReader rMapReader = rMapAccess.getMapReader();

	// The threads are started before the engine is exported, so they can run while
	// m_rRobletSideEngine is still null.
	m_rReaderThread = new ReaderThread(this, rMapReader, m_rOriginSide);
	m_rReaderThread.start();
	m_rAliveThread = new AliveThread(this);
	m_rAliveThread.start();

	// export the roblet side so the origin can push operations
	m_rRobletSideEngine = new RobletSideEngine(this, rMapWriter, rRemoteExport, m_rAliveThread);
	return m_rRobletSideEngine;
}	// execute


/**
 * This Method causes all threads to cease and frees the roblet from all local services.
 */
void notifyFinish() {
	// Can be reached from the ReaderThread, the AliveThread or the origin, and so may run more
	// than once.
	m_rReaderThread.interrupt();
	m_rAliveThread.interrupt();
	// Unexporting stops any further calls from the origin into this roblet.
	m_rRobletSideEngine._RobletSideEngine();
}


}
