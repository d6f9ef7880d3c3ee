/*
 * Keeps a list of map items and applies every change on a single worker thread named Map2. Public
 * calls only queue an operation and wake the worker. The worker repeatedly takes all queued
 * operations at once, performs them in order, and sleeps until more arrive or _MapImpl sets the
 * finish flag. Listeners hear about item changes from that thread, and a newly added listener is
 * sent every current item through a queued listing operation.
 */
package ixleNia.genPath.map.core;

import ixleNia.genMap.unit.v2.MapItem;
import ixleNia.genPath.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class MapImpl implements Runnable, Map {

  private final Log mf_rLog;
  private Thread m_rThread;
  private boolean m_bFinish = false;
  private OperationList m_rOperationList = new OperationList(this);
  private ListenerList  m_rListenerList  = new ListenerList(this);
  private MapList m_rMapList = new MapList();

  public MapImpl(Log _rLog) {
    mf_rLog = _rLog;
    m_rMapList.setListenerList(m_rListenerList);
    m_rThread = new Thread(this, "Map2");
    m_rThread.setPriority(Thread.NORM_PRIORITY+1);
    m_rThread.start();
  }

  public void _MapImpl() {
    m_bFinish = true;
    // Wakes the worker if it is waiting so it sees the finish flag; join then blocks until run
    // returns.
    synchronized(m_rOperationList) {
      m_rOperationList.notify();
    }
    try {
      m_rThread.join();
    } catch(InterruptedException e) {
      e.printStackTrace();
    }
  }

  public void addListener(MapListener _rMapListener) {
    m_rListenerList.add(_rMapListener);
  }

  public void removeListener(MapListener _rMapListener) {
    m_rListenerList.remove(_rMapListener);
  }

  public void add(MapItem _rMapItem) {
    AddOperation rO = new AddOperation(_rMapItem);
    m_rOperationList.add(rO);
  }

  public void remove(MapItem _rMapItem) {
    RemoveOperation rO = new RemoveOperation(_rMapItem);
    m_rOperationList.add(rO);
  }

  public void removeDuplicates() {
    RemoveDuplicatesOperation rO = new RemoveDuplicatesOperation();
    m_rOperationList.add(rO);
  }

  public void run() {
    while(!m_bFinish) {
      // Draining into a fresh list lets callers keep queueing while this batch runs, because
      // perform locks only the copy.
      OperationList rOL = m_rOperationList.transfer();
      rOL.perform();
      try {
        m_rOperationList.waitForEntry();
      } catch(InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  private static class MapList extends ArrayList {

    private transient ListenerList m_rListenerList;

    MapList() {}

    void setListenerList(ListenerList _rListenerList) {
      m_rListenerList = _rListenerList;
    }

    /**
     * If a coinciding item exists and the new one is younger, the older entry is dropped without a
     * removal notice. Otherwise the new item is ignored and listeners hear nothing. For example, a
     * younger copy of a stored segment replaces it and triggers addedMapItem.
     */
    synchronized void add(MapItem _rMapItem) {
      Iterator i = iterator();
      while(i.hasNext()) {
        MapItem mapItem = (MapItem) i.next();
        if(_rMapItem.coincides(mapItem)) {
          if(_rMapItem.isYounger(mapItem)) {
            i.remove();
            continue;
          } else {
            return;
          }
        }
      }
      super.add(_rMapItem);
      m_rListenerList.addedMapItem(_rMapItem);
    }

    synchronized void remove(MapItem _rMapItem) {
      // Removal matches by equals, and listeners are told only when an item was actually present.
      if(super.remove(_rMapItem)) {
        m_rListenerList.removedMapItem(_rMapItem);
      }
    }

    synchronized void listItems(MapListener _rMapListener) {
      Iterator i = iterator();
      while(i.hasNext()) {
        MapItem mapItem = (MapItem) i.next();
        _rMapListener.addedMapItem(mapItem);
      }
    }

    /**
     * For each index i, every later item that resembles item i is removed through remove(MapItem),
     * so listeners get a removal for each one.
     */
    synchronized void removeDuplicates() {
      for(int i = 0; i < size(); i++) {
        MapItem mapItem0 = (MapItem) get(i);
        int j = i + 1;
        while(j < size()) {
          MapItem mapItem1 = (MapItem) get(j);
          if(mapItem0.resembles(mapItem1)) {
            // the next item has moved to index j
            remove(mapItem1);
            continue;
          }
          j++;
        }
      }
    }

    public synchronized String toString() {
      StringBuffer b = new StringBuffer();
      Iterator i = iterator();
      while(i.hasNext()) {
        b.append(i.next());
      }
      return b.toString();
    }
  }

  private static class ListenerList extends ArrayList {

    private final MapImpl mapImpl;

    private ListenerList(MapImpl _rMapImpl) {
      mapImpl = _rMapImpl;
    }

    /**
     * Called from MapList while it holds its lock, so each listener runs on the worker thread with
     * both the map list and this list locked.
     */
    synchronized void addedMapItem(MapItem _rMapItem) {
      Iterator i = iterator();
      while(i.hasNext()) {
        MapListener mapListener = (MapListener) i.next();
        mapListener.addedMapItem(_rMapItem);
      }
    }

    synchronized void removedMapItem(MapItem _rMapItem) {
      Iterator i = iterator();
      while(i.hasNext()) {
        MapListener mapListener = (MapListener) i.next();
        mapListener.removedMapItem(_rMapItem);
      }
    }

    synchronized void add(MapListener _rMapListener) {
      super.add(_rMapListener);
      // Queueing the listing keeps the replay on the worker thread, after any operations already
      // queued.
      ListItemsOperation rO = mapImpl.new ListItemsOperation(_rMapListener);
      mapImpl.m_rOperationList.add(rO);
    }

    synchronized void remove(MapListener _rMapListener) {
      super.remove(_rMapListener);
    }
  }

  private static class OperationList extends ArrayList {

    private final MapImpl mapImpl;

    private OperationList(MapImpl _rMapImpl) {
      mapImpl = _rMapImpl;
    }

    synchronized void perform() {
      Iterator i = iterator();
      while(i.hasNext()) {
        Operation o = (Operation) i.next();
        o.perform();
        i.remove();
      }
    }

    /**
     * Moves every pending operation into a new list, leaving this one empty, all under this list's
     * lock.
     */
    synchronized OperationList transfer() {
      OperationList rOL = new OperationList(mapImpl);
      Iterator i = iterator();
      while(i.hasNext()) {
        Operation o = (Operation) i.next();
        rOL.addOld(o);
        i.remove();
      }
      return rOL;
    }

    /**
     * Unsynchronized append used only for the private copy built by transfer, so it sends no
     * notify.
     */
    void addOld(Operation _rOperation) {
      super.add(_rOperation);
    }

    synchronized void add(Operation _rOperation) {
      super.add(_rOperation);
      this.notify();
    }

    synchronized void waitForEntry()
      throws InterruptedException
    {
      // The checks run under the same lock that add and the finish notice use to notify. If work
      // or a finish arrived after transfer, the queue is non-empty or the flag is set, and this
      // returns without waiting.
      if(mapImpl.m_bFinish) return;
      if(size() != 0) return;
      super.wait();
    }
  }

  private interface Operation {
    public void perform();
  }

  private class AddOperation implements Operation {

    private MapItem m_rMapItem;

    AddOperation(MapItem _rMapItem) {
      m_rMapItem = _rMapItem;
    }

    public void perform() {
      m_rMapList.add(m_rMapItem);
    }

    public String toString() {
      return "Adding "+m_rMapItem;
    }
  }

  private class RemoveOperation implements Operation {

    private MapItem m_rMapItem;

    RemoveOperation(MapItem _rMapItem) {
      m_rMapItem = _rMapItem;
    }

    public void perform() {
      m_rMapList.remove(m_rMapItem);
    }

    public String toString() {
      return "Removing "+m_rMapItem;
    }
  }

  private class ListItemsOperation implements Operation {

    private MapListener m_rMapListener;

    ListItemsOperation(MapListener _rMapListener) {
      m_rMapListener = _rMapListener;
    }

    public void perform() {
      m_rMapList.listItems(m_rMapListener);
    }

    public String toString() {
      return "Listing items "+m_rMapListener;
    }
  }

  private class RemoveDuplicatesOperation implements Operation {

    public void perform() {
      m_rMapList.removeDuplicates();
    }

    public String toString() {
      return "RemoveDuplicatesOperation ()";
    }
  }
}
