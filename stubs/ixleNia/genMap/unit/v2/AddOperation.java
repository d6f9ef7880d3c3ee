/* Stand-in (stubs/) for the map unit's AddOperation: adds an item to a map. */
package ixleNia.genMap.unit.v2;

public class AddOperation implements Operation {
  public final MapItem m_rMapItem;

  public AddOperation(MapItem mapItem) {
    m_rMapItem = mapItem;
  }
}
