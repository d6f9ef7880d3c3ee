/* Stand-in (stubs/) for the map unit's MapAccess: a server's unit for reading its map. */
package ixleNia.genMap.unit.v2;

import org.roblet.Unit;

public interface MapAccess extends Unit {
  MapReader getMapReader();
}
