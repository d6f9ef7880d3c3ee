/*
 * Contract for a map of items that tells registered listeners about additions and removals.
 */
package ixleNia.genPath.map.core;

import ixleNia.genMap.unit.v2.MapItem;

public interface Map {

  public void addListener(MapListener _rMapListener);
  public void removeListener(MapListener _rMapListener);

  public void add(MapItem _rMapItem);
  public void remove(MapItem _rMapItem);
  public void removeDuplicates();

}
