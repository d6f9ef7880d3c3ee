/*
 * Stand-in (stubs/) for the supervisor, the robot control server that loads the module. Its main
 * does the host's part: it makes stand-in servers, loads the module, asks its units and shows
 * the servers' maps.
 */
package ixleNia.genControl.modules;

import ixleNia.genControl.client.LocalServer;
import ixleNia.genMap.ServerMap;
import ixleNia.genMap.unit.v2.AddOperation;
import ixleNia.genMap.unit.v2.Segment;
import ixleNia.genPath.ModuleImpl;
import ixleNia.genPath.unit.AlgorithmException;
import ixleNia.genPath.unit.NoPathFoundException;
import ixleNia.genPath.unit.Planner;
import ixleNia.genPath.unit.Version;

import org.roblet.Unit;

public class Supervisor {
  private final Log mf_rLog = new Log();

  public Log getLog() {
    return mf_rLog;
  }

  /**
   * Arguments: radius startX startY goalX goalY, then segments of server A's map as ax ay bx by.
   */
  public static void main(String[] args) throws Exception {
    System.setProperty("java.rmi.server.hostname", "localhost");
    int[] a = new int[args.length];
    for (int i = 0; i < args.length; i++) a[i] = Integer.parseInt(args[i]);
    ServerMap rMapA = new ServerMap();
    ServerMap rMapB = new ServerMap();
    for (int i = 5; i + 3 < a.length; i += 4) {
      rMapA.write(new AddOperation(new Segment(a[i], a[i + 1], a[i + 2], a[i + 3])));
    }
    LocalServer[] aServer = { new LocalServer("A", new Unit[] { rMapA }),
        new LocalServer("B", new Unit[] { rMapB }), new LocalServer("C", new Unit[0]) };
    Use use = new Use() {
      public void raise() {}
      public void lower() {}
    };
    ModuleImpl rModule = new ModuleImpl();
    try {
      rModule.moduleInit(new Supervisor(), use);
    } catch (Exception e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
    Version rVersion = (Version) rModule.getUnit4Slot(Version.class, use, null);
    System.out.println("Version " + rVersion.getMajor() + "." + rVersion.getMinor() + "." + rVersion.getPatch());
    try {
      Planner rPlanner = (Planner) rModule.getUnit4Slot(Planner.class, use, null);
      System.out.println("Path " + rPlanner.plan(a[0], a[1], a[2], a[3], a[4]));
    } catch (AlgorithmException | NoPathFoundException e) {
      System.out.println(e.getMessage());
    }
    long lEnd = System.currentTimeMillis() + 5000;
    while (!rMapB.items().containsAll(rMapA.items()) && System.currentTimeMillis() < lEnd) Thread.sleep(50);
    System.out.println("Map of A " + rMapA.items());
    System.out.println("Map of B " + rMapB.items());
    for (int i = 0; i < aServer.length; i++) aServer[i].close();
    rModule.moduleDone();
    System.exit(0);
  }
}
