/*
 * Tests ModuleImpl as the supervisor drives it. It covers the Planner and Version units after
 * moduleInit, the banner printed by main, init errors when the algorithm property is missing or
 * wrong, and how the log property turns on log categories.
 */
package ixleNia.genPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ixleNia.genControl.modules.Supervisor;
import ixleNia.genControl.modules.Use;
import ixleNia.genPath.unit.Planner;
import ixleNia.genPath.unit.Version;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class ModuleTest
{
   /**
    * No-op Use shared with MapTest; these tests do not check how busy a unit is.
    */
   static final Use mfs_rUse = new Use()
   {
      public void raise() {}
      public void lower() {}
   };

   /**
    * System properties are JVM-wide, so each test's algorithm and log settings are cleared
    * afterwards.
    */
   @After
   public void clearProperties()
   {
      System.clearProperty("ixleNia.genPath.algorithm.0");
      System.clearProperty("ixleNia.genPath.log");
   }

   @Test
   public void plansAndReportsVersion() throws Exception
   {
      System.setProperty("ixleNia.genPath.algorithm.0", "ixleNia.genPath.test.Algorithm1");
      ModuleImpl rModule = new ModuleImpl();
      rModule.moduleInit(new Supervisor(), mfs_rUse);
      try
      {
         Planner rPlanner = (Planner)rModule.getUnit4Slot(Planner.class, mfs_rUse, null);
         // The path prints through ArrayList.toString and Position.toString; it begins at the
         // start (1,2) and ends at the goal (7,8).
         assertEquals("[(1,2), (0,0), (7,8)]", rPlanner.plan(5, 1, 2, 7, 8).toString());
         Version rVersion = (Version)rModule.getUnit4Slot(Version.class, mfs_rUse, null);
         // Must agree with the 1.2 in the banner checked below.
         assertEquals("1.2.0", rVersion.getMajor() + "." + rVersion.getMinor() + "." + rVersion.getPatch());
      }
      finally
      {
         rModule.moduleDone();
      }
   }

   @Test
   public void bannerNamesTheProgram()
   {
      // System.out is swapped to capture what main prints, and restored in finally so a failure
      // does not leave output redirected.
      PrintStream rOut = System.out;
      ByteArrayOutputStream rBytes = new ByteArrayOutputStream();
      System.setOut(new PrintStream(rBytes));
      try
      {
         ModuleImpl.main(new String[0]);
      }
      finally
      {
         System.setOut(rOut);
      }
      assertTrue(rBytes.toString().contains("genPath-Modul 1.2 (22Aug07)"));
   }

   @Test
   public void initFailsWithoutAlgorithm() throws Exception
   {
      // With no algorithm property, init must fail. A class that exists but does not implement
      // Algorithm must fail with a type message.
      assertInitFails("No algorithm given.");
      System.setProperty("ixleNia.genPath.algorithm.0", "java.lang.String");
      assertInitFails("java.lang.String is not of type ixleNia.genPath.algorithm.Algorithm");
   }

   /**
    * fail() throws AssertionError, an Error and not an Exception, so the catch below does not
    * swallow it when init succeeds.
    */
   private void assertInitFails(String strMessage)
   {
      try
      {
         new ModuleImpl().moduleInit(new Supervisor(), mfs_rUse);
         fail();
      }
      catch (Exception e)
      {
         assertEquals(strMessage, e.getMessage());
      }
   }

   @Test
   public void logPropertyTurnsOnNamedCategories()
   {
      // The property is a comma-separated list of category names. Named categories become true and
      // all others stay false.
      System.setProperty("ixleNia.genPath.log", "map,version");
      Log rLog = new Log(new Supervisor().getLog());
      assertTrue(rLog.map && rLog.version);
      assertFalse(rLog.module || rLog.processor);
   }
}
