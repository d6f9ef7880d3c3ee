/* Stand-in (stubs/) for the map unit's Segment: a wall from (ax,ay) to (bx,by). */
package ixleNia.genMap.unit.v2;

public class Segment extends MapItem {
  public final int ax;
  public final int ay;
  public final int bx;
  public final int by;

  public Segment(int ax, int ay, int bx, int by) {
    this.ax = ax;
    this.ay = ay;
    this.bx = bx;
    this.by = by;
  }

  public boolean coincides(MapItem mapItem) {
    if (!(mapItem instanceof Segment)) return false;
    Segment s = (Segment) mapItem;
    return ax == s.ax && ay == s.ay && bx == s.bx && by == s.by;
  }

  public boolean resembles(MapItem mapItem) {
    if (!(mapItem instanceof Segment)) return false;
    Segment s = (Segment) mapItem;
    return coincides(s) || (ax == s.bx && ay == s.by && bx == s.ax && by == s.ay);
  }

  public boolean equals(Object o) {
    return o instanceof Segment && coincides((MapItem) o) && mf_lStamp == ((Segment) o).mf_lStamp;
  }

  public int hashCode() {
    return (int) mf_lStamp + 31 * (ax + 31 * (ay + 31 * (bx + 31 * by)));
  }

  public String toString() {
    return "Segment " + ax + " " + ay + " " + bx + " " + by;
  }
}
