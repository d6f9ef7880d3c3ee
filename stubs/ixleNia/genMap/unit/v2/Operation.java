/* Stand-in (stubs/) for the map unit's Operation: a change of a map, sent between hosts. */
package ixleNia.genMap.unit.v2;

import java.io.Serializable;

public interface Operation extends Serializable {
}
