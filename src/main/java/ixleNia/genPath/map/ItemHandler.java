/*
 * Turns map item events into numbered segment updates for the processor. Each distinct segment, as
 * judged by coincides, gets a number from a counter when first seen and is stored with that
 * number. Later coinciding segments reuse that number. A removal sends mapDelete with the number
 * of the matching entry. The handler registers itself as a map listener on construction, and
 * _ItemHandler detaches it.
 */
package ixleNia.genPath.map;

import ixleNia.genMap.unit.v2.MapItem;
import ixleNia.genMap.unit.v2.Segment;
import ixleNia.genPath.Log;
import ixleNia.genPath.Processor;
import ixleNia.genPath.map.core.Map;
import ixleNia.genPath.map.core.MapListener;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemHandler implements MapListener {

  private final Log mf_rLog;
  private final Map mf_rMap;
  private final Processor mf_rProcessor;
  /**
   * Next number to hand out: the first new segment gets 0, the second gets 1, and so on.
   */
  private int m_iNumber = 0;
  /**
   * Element entries, one per distinct segment, kept in order of first arrival.
   */
  private final ArrayList mf_rArrayList = new ArrayList();

  ItemHandler(Log _rLog, Map _rMap, Processor _rProcessor) {
    mf_rLog = _rLog;
    mf_rMap = _rMap;
    mf_rProcessor = _rProcessor;
    mf_rMap.addListener(this);
  }

  void _ItemHandler() {
    mf_rMap.removeListener(this);
  }

  public void addedMapItem(MapItem _rMapItem) {
    if(mf_rLog.map) mf_rLog.map(this, "addedMapItem ("+_rMapItem+")");
    if(_rMapItem instanceof Segment) {
      Segment rS = (Segment) _rMapItem;
      Iterator iterator = mf_rArrayList.iterator();
      while(iterator.hasNext()) {
        Element rE = (Element) iterator.next();
        // A coinciding segment keeps the earlier number but sends the new segment's endpoints.
        if(rE.mf_rSegment.coincides(rS)) {
          mf_rProcessor.mapUpdate(rE.mf_number, rS.ax, rS.ay, rS.bx, rS.by);
          return;
        }
      }
      Integer mO = new Integer(m_iNumber++);
      mf_rArrayList.add(new Element(rS, mO));
      mf_rProcessor.mapUpdate(mO, rS.ax, rS.ay, rS.bx, rS.by);
    } else {
      if(mf_rLog.map) mf_rLog.map(this, "addedMapItem (...) - Unidentified item");
    }
  }

  public void removedMapItem(MapItem _rMapItem) {
    if(mf_rLog.map) mf_rLog.map(this, "removedMapItem ("+_rMapItem+")");
    if(_rMapItem instanceof Segment) {
      Segment rS = (Segment) _rMapItem;
      Iterator iterator = mf_rArrayList.iterator();
      while(iterator.hasNext()) {
        Element rE = (Element) iterator.next();
        Segment rC = rE.mf_rSegment;
        // An entry matches only if its stored segment coincides with the removed one and is not
        // younger than it.
        if(rC.coincides(rS) && !rC.isYounger(rS)) {
          mf_rProcessor.mapDelete(rE.mf_number);
          return;
        }
      }
    }
    if(mf_rLog.map) mf_rLog.map(this, "removedMapItem (...) - Unidentified item");
  }

  private static class Element {

    private final Segment mf_rSegment;
    private final Integer mf_number;

    Element(Segment _rSegment, Integer _iNumber) {
      mf_rSegment = _rSegment;
      mf_number = _iNumber;
    }
  }
}
