/*
 * Stand-in (stubs/) for a server's map: the MapAccess and MapWriter units a map server offers.
 * A write that changes the items is queued for every reader; a new reader first gets an
 * AddOperation for each item already held.
 */
package ixleNia.genMap;

import ixleNia.genMap.unit.v2.AddOperation;
import ixleNia.genMap.unit.v2.MapAccess;
import ixleNia.genMap.unit.v2.MapItem;
import ixleNia.genMap.unit.v2.MapReader;
import ixleNia.genMap.unit.v2.MapWriter;
import ixleNia.genMap.unit.v2.Operation;
import ixleNia.genMap.unit.v2.RemoveOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ServerMap implements MapAccess, MapWriter {
  private final List mf_rItems = new ArrayList();
  private final List mf_rQueues = new ArrayList();

  public synchronized void write(Operation operation) {
    if (operation instanceof AddOperation) {
      MapItem rMapItem = ((AddOperation) operation).m_rMapItem;
      if (mf_rItems.contains(rMapItem)) return;
      mf_rItems.add(rMapItem);
    } else if (operation instanceof RemoveOperation) {
      if (!mf_rItems.remove(((RemoveOperation) operation).m_rMapItem)) return;
    } else {
      return;
    }
    for (Iterator i = mf_rQueues.iterator(); i.hasNext(); ) {
      ((BlockingQueue) i.next()).add(operation);
    }
  }

  public synchronized MapReader getMapReader() {
    final BlockingQueue rQueue = new LinkedBlockingQueue();
    for (Iterator i = mf_rItems.iterator(); i.hasNext(); ) {
      rQueue.add(new AddOperation((MapItem) i.next()));
    }
    mf_rQueues.add(rQueue);
    return new MapReader() {
      public Operation read() throws InterruptedException {
        return (Operation) rQueue.take();
      }
    };
  }

  /** A copy of the items held. */
  public synchronized List items() {
    return new ArrayList(mf_rItems);
  }
}
