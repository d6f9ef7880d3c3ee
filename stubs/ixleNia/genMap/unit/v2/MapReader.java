/* Stand-in (stubs/) for the map unit's MapReader: yields a map's operations, blocking until one is there. */
package ixleNia.genMap.unit.v2;

public interface MapReader {
  Operation read() throws InterruptedException;
}
