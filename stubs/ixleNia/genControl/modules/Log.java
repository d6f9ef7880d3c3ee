/* Stand-in (stubs/) for the supervisor's log: prints each entry as one line to standard output. */
package ixleNia.genControl.modules;

public class Log {
  public void out(String name, Class source, Object message) {
    System.out.println(name + " " + source.getName() + ": " + message);
  }
}
