/*
 * Tests map handling in two ways. First, a running module copies segments from a map server to
 * another server and reports each change to the algorithm as mapUpdate or mapDelete. Second,
 * MapImpl used directly keeps one of several coinciding or mirrored segments and tells its
 * listeners. Map changes are delivered asynchronously, so every check waits with await before
 * asserting.
 */
package ixleNia.genPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ixleNia.genControl.client.LocalServer;
import ixleNia.genControl.modules.Supervisor;
import ixleNia.genMap.ServerMap;
import ixleNia.genMap.unit.v2.AddOperation;
import ixleNia.genMap.unit.v2.MapItem;
import ixleNia.genMap.unit.v2.RemoveOperation;
import ixleNia.genMap.unit.v2.Segment;
import ixleNia.genPath.map.core.MapImpl;
import ixleNia.genPath.map.core.MapListener;

import java.util.Arrays;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.roblet.Unit;

public class MapTest
{
   /**
    * Polls every 20 ms for at most 5 s. It then asserts once more, so a timeout fails the test
    * instead of hanging it.
    */
   private static void await(BooleanSupplier rCondition) throws InterruptedException
   {
      long lEnd = System.currentTimeMillis() + 5000;
      while (!rCondition.getAsBoolean() && System.currentTimeMillis() < lEnd) Thread.sleep(20);
      assertTrue(rCondition.getAsBoolean());
   }

   @Test
   public void segmentsTravelBetweenServersAndAlgorithms() throws Exception
   {
      // Slot 0 must name the algorithm class before moduleInit, because init fails when no
      // algorithm is given (see ModuleTest).
      System.setProperty("ixleNia.genPath.algorithm.0", TestAlgorithm.class.getName());
      // ms_rCalls is static and shared by all tests, so stale entries must go first.
      TestAlgorithm.ms_rCalls.clear();
      // rOld and rYoung have equal coordinates. Each Segment gets a growing stamp when made, and
      // equals compares that stamp too, so rYoung is younger and the two are not equal.
      Segment rOld = new Segment(10, 0, 10, 20);
      Segment rYoung = new Segment(10, 0, 10, 20);
      ServerMap rMapA = new ServerMap();
      ServerMap rMapB = new ServerMap();
      // A already holds rOld before the module starts, so the module must pick up items that
      // existed before it began reading.
      rMapA.write(new AddOperation(rOld));
      LocalServer rA = new LocalServer("A", new Unit[] { rMapA });
      // A server without any map unit; the module must tolerate it.
      LocalServer rNone = new LocalServer("no map", new Unit[0]);
      ModuleImpl rModule = new ModuleImpl();
      rModule.moduleInit(new Supervisor(), ModuleTest.mfs_rUse);
      // B appears only after moduleInit, so the module must also handle servers announced later.
      LocalServer rB = new LocalServer("B", new Unit[] { rMapB });
      try
      {
         // contains uses equals, which compares stamps, so this matches only a copy of rOld itself
         // carried from A to B.
         await(() -> rMapB.items().contains(rOld));
         // Although A and B now both hold the segment, the algorithm has seen exactly one update,
         // with the map argument printed as 0 and coordinates 10,0,10,20.
         assertEquals(Arrays.asList("mapUpdate(0,10,0,10,20)"), TestAlgorithm.ms_rCalls);

         // Removing rOld from A must empty B and add a second call, checked in full below.
         rMapA.write(new RemoveOperation(rOld));
         await(() -> rMapB.items().isEmpty() && TestAlgorithm.ms_rCalls.size() == 2);
         // rYoung coincides with the removed rOld but is a new item, so it is reported again as a
         // fresh mapUpdate after the mapDelete.
         rMapA.write(new AddOperation(rYoung));
         await(() -> rMapB.items().contains(rYoung) && TestAlgorithm.ms_rCalls.size() == 3);
         assertEquals(Arrays.asList("mapUpdate(0,10,0,10,20)", "mapDelete(0)",
               "mapUpdate(0,10,0,10,20)"), TestAlgorithm.ms_rCalls);
      }
      finally
      {
         // Runs even when an assertion fails, so the module stops, all three servers close and the
         // JVM-wide property does not leak into later tests.
         rModule.moduleDone();
         rA.close();
         rB.close();
         rNone.close();
         System.clearProperty("ixleNia.genPath.algorithm.0");
      }
   }

   /**
    * Records each event as a "+" or "-" marker followed by the item, so one flat list shows both
    * order and kind. Vector is synchronized, which matters because the test thread reads it while
    * events arrive.
    */
   private static class Recorder extends Vector implements MapListener
   {
      public void addedMapItem(MapItem rMapItem)   { add("+"); add(rMapItem); }
      public void removedMapItem(MapItem rMapItem) { add("-"); add(rMapItem); }
   }

   @Test
   public void mapKeepsTheYoungestOfCoincidingItems() throws Exception
   {
      // MapImpl is used here without a module or servers.
      MapImpl rMap = new MapImpl(new Log(new Supervisor().getLog()));
      Recorder rFirst = new Recorder();
      Recorder rLater = new Recorder();
      Segment rOld = new Segment(1, 1, 2, 2);
      Segment rYoung = new Segment(1, 1, 2, 2);
      Segment rKept = new Segment(5, 5, 6, 6);
      Segment rMirror = new Segment(6, 6, 5, 5);
      rMap.addListener(rFirst);
      // Trace: rOld gives "+ rOld". rYoung coincides and is younger, giving "+ rYoung" without any
      // "-" for rOld. Adding rOld again and removing it give no events. Removing rYoung gives "-
      // rYoung".
      rMap.add(rOld);
      rMap.add(rYoung);
      rMap.add(rOld);
      rMap.remove(rOld);
      rMap.remove(rYoung);
      // rMirror only mirrors rKept, so both adds are reported. removeDuplicates then removes
      // rMirror ("- rMirror") and keeps rKept.
      rMap.add(rKept);
      rMap.add(rMirror);
      rMap.removeDuplicates();
      // Six events at two entries each make 12.
      await(() -> rFirst.size() == 12);
      // A listener added later hears only the current contents, one add for rKept. This shows that
      // nothing brought rOld back.
      rMap.addListener(rLater);
      await(() -> rLater.size() == 2);
      // Both recorders are complete by now, so the assertions below no longer depend on delivery.
      rMap._MapImpl();
      assertEquals(Arrays.asList("+", rKept), rLater);
      assertEquals(Arrays.asList("+", rOld, "+", rYoung, "-", rYoung,
            "+", rKept, "+", rMirror, "-", rMirror), rFirst);
   }
}
