/* Stand-in (stubs/) for the map unit's MapWriter: a server's unit for changing its map. */
package ixleNia.genMap.unit.v2;

import org.roblet.Unit;

public interface MapWriter extends Unit {
  void write(Operation operation);
}
