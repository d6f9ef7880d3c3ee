/* Stand-in (stubs/) for the map unit's RemoveOperation: removes an item from a map. */
package ixleNia.genMap.unit.v2;

public class RemoveOperation implements Operation {
  public final MapItem m_rMapItem;

  public RemoveOperation(MapItem mapItem) {
    m_rMapItem = mapItem;
  }
}
