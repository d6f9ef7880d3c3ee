/* Stand-in (stubs/) for the map unit's MapItem: an item of a server's map, stamped when made. */
package ixleNia.genMap.unit.v2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public abstract class MapItem implements Serializable {
  private static final AtomicLong ms_rStamps = new AtomicLong();
  /** Grows with each item made; copies keep it. */
  protected final long mf_lStamp = ms_rStamps.incrementAndGet();

  /** Whether both stand for the same place in the same way. */
  public abstract boolean coincides(MapItem mapItem);

  /** Whether both stand for the same place, in whatever way. */
  public abstract boolean resembles(MapItem mapItem);

  public boolean isYounger(MapItem mapItem) {
    return mf_lStamp > mapItem.mf_lStamp;
  }
}
