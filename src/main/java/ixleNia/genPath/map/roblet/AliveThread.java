package ixleNia.genPath.map.roblet;

import java.util.Date;

/**
 * This thread is used to detect break downs of a connected server.  Each time, 
 * the server notices that the client is still alive method {@link #alive} is 
 * called.  This Thread checks every 3 minutes and detects a failure as soon as
 * more than 90 seconds have passed without a call of <code>alive</code>. 
 */
public class AliveThread extends Thread {
	private final MapRoblet mf_rMapRoblet;
	private volatile long m_lMillis_Alive;
AliveThread(MapRoblet rMapRoblet) {
	super("genPath: Alive");
	m_lMillis_Alive = System.currentTimeMillis();
	mf_rMapRoblet = rMapRoblet;
	setPriority(getPriority() -1);
}
void alive() {
	m_lMillis_Alive =  System.currentTimeMillis();
}
/**
 * Synchronized because wait needs the monitor; alive() itself is not synchronized.
 */
public synchronized void run() {
	Date aDate = new Date();
	setName(getName() + " - " + aDate);
	
	// every three minutes verify that "alive" was called in the last 90 seconds!
	do {
		try {
			// Nothing calls notify, so each check runs after a full 3 minutes or on interrupt.
			wait(180000);
		} catch (InterruptedException e) {
			return;
		}
	} while (System.currentTimeMillis()-m_lMillis_Alive <= 90000);
	// Runs only after a check finds the gap too long, not after an interrupt.
	mf_rMapRoblet.notifyFinish();
}
}
