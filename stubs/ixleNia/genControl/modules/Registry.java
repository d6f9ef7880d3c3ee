/* Stand-in (stubs/) for the supervisor's module API: a module's registry of slots. */
package ixleNia.genControl.modules;

import org.roblet.Unit;

public interface Registry {
  boolean claim(Slot slot, Unit unit);
  Slot force(Slot slot, Unit unit);
  void free(Slot slot, Unit unit);
  void free(Slot slot);
}
