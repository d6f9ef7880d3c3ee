/*
 * Callback for items being added to or removed from a map.
 */
package ixleNia.genPath.map.core;

import ixleNia.genMap.unit.v2.MapItem;

public interface MapListener {

  public void addedMapItem(MapItem _rMapItem);
  public void removedMapItem(MapItem _rMapItem);

}
