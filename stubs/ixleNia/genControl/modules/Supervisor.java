/* Stand-in (stubs/) for the supervisor, the robot control server that loads the module. */
package ixleNia.genControl.modules;

public class Supervisor {
  private final Log mf_rLog = new Log();

  public Log getLog() {
    return mf_rLog;
  }
}
