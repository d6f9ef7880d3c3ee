/* Stand-in (stubs/) for the supervisor's module API: counts how busy a module's unit is. */
package ixleNia.genControl.modules;

public interface Use {
  void raise();
  void lower();
}
