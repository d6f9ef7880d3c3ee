/* Stand-in (stubs/) for the supervisor's module API: what a module loaded by the supervisor implements. */
package ixleNia.genControl.modules;

import org.roblet.Unit;

public interface Module {
  void moduleInit(Supervisor supervisor, Use use) throws Exception;
  void moduleDone();
  void moduleReset();
  Registry getRegistry();
  Unit getUnit(Class unitClass);
  Unit getUnit4Slot(Class unitClass, Use use, Slot slot);
  boolean resetUnit4Slot(Unit unit);
}
