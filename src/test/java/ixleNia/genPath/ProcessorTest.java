/*
 * Tests Processor, which turns unit plan calls into algorithm calls. Algorithm exceptions and a
 * null path become unit exceptions, a null position cuts the path short, and each new radius joins
 * the fleet of every configured algorithm once. Only algorithm 0 plans. Two TestAlgorithm
 * instances, numbered by creation, make each call traceable in ms_rCalls.
 */
package ixleNia.genPath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import ixleNia.genControl.modules.Supervisor;
import ixleNia.genPath.algorithm.Path;
import ixleNia.genPath.algorithm.Position;
import ixleNia.genPath.algorithm.UnknownVehicleException;
import ixleNia.genPath.unit.AlgorithmException;
import ixleNia.genPath.unit.NoPathFoundException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProcessorTest
{
   private Processor m_rProcessor;

   @Before
   public void makeProcessor() throws Exception
   {
      // Both slots use TestAlgorithm, so calls can be told apart only by instance number.
      System.setProperty("ixleNia.genPath.algorithm.0", TestAlgorithm.class.getName());
      System.setProperty("ixleNia.genPath.algorithm.1", TestAlgorithm.class.getName());
      // The counter resets before the Processor is built, so its algorithms are numbered 0 and 1
      // in slot order.
      TestAlgorithm.ms_iCount = 0;
      TestAlgorithm.ms_rCalls.clear();
      m_rProcessor = new Processor(new Log(new Supervisor().getLog()));
   }

   @After
   public void clearProperties()
   {
      System.clearProperty("ixleNia.genPath.algorithm.0");
      System.clearProperty("ixleNia.genPath.algorithm.1");
   }

   @Test
   public void algorithmFailuresBecomeUnitExceptions() throws Exception
   {
      UnknownVehicleException rUnknown = new UnknownVehicleException();
      // UnknownVehicleException must arrive as the cause of an AlgorithmException, the same
      // object.
      TestAlgorithm.ms_rResult = rUnknown;
      try { m_rProcessor.plan(1, 0, 0, 1, 1); fail(); }
      catch (AlgorithmException e) { assertSame(rUnknown, e.getCause()); }

      // Written out in full because both packages define a NoPathFoundException; the algorithm's
      // must become the unit's, keeping it as cause.
      ixleNia.genPath.algorithm.NoPathFoundException rNoPath =
            new ixleNia.genPath.algorithm.NoPathFoundException();
      TestAlgorithm.ms_rResult = rNoPath;
      try { m_rProcessor.plan(1, 0, 0, 1, 1); fail(); }
      catch (NoPathFoundException e) { assertSame(rNoPath, e.getCause()); }

      // A null result is not a path, so it is reported as an AlgorithmException with this exact
      // message.
      TestAlgorithm.ms_rResult = null;
      try { m_rProcessor.plan(1, 0, 0, 1, 1); fail(); }
      catch (AlgorithmException e) { assertEquals("Algorithm returned null", e.getMessage()); }
   }

   @Test
   public void nullPositionEndsThePath() throws Exception
   {
      Path rPath = new Path();
      rPath.add(new Position(1, 1));
      // Everything from the null on is dropped, so (2,2) never reaches the unit path.
      rPath.add(null);
      rPath.add(new Position(2, 2));
      TestAlgorithm.ms_rResult = rPath;
      assertEquals("[(1,1)]", m_rProcessor.plan(1, 0, 0, 2, 2).toString());
   }

   @Test
   public void eachRadiusJoinsEveryFleetOnceAndOnlyTheFirstPlans() throws Exception
   {
      // Trace: radius 3 is new, so both algorithms get fleetAdd and 0 plans. The repeat of radius
      // 3 only plans. Radius 4 is new again, so both get fleetAdd and 0 plans. Algorithm 1 never
      // plans.
      TestAlgorithm.ms_rResult = new Path();
      m_rProcessor.plan(3, 0, 0, 1, 1);
      m_rProcessor.plan(3, 0, 0, 1, 1);
      m_rProcessor.plan(4, 0, 0, 1, 1);
      assertArrayEquals(new Object[] {
            "0 fleetAdd 3", "1 fleetAdd 3", "0 planPath 3", "0 planPath 3",
            "0 fleetAdd 4", "1 fleetAdd 4", "0 planPath 4" },
            TestAlgorithm.ms_rCalls.toArray());
   }
}
