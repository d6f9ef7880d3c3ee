/*
 * Fake algorithm for the tests. It records each fleetAdd, planPath, mapUpdate and mapDelete as a
 * string in one static list, tagged with the instance number where a vehicle is involved. planPath
 * returns or throws whatever the test has put into ms_rResult. Tests must reset the static fields
 * before use because every instance shares them.
 */
package ixleNia.genPath;

import ixleNia.genPath.algorithm.Algorithm;
import ixleNia.genPath.algorithm.NoPathFoundException;
import ixleNia.genPath.algorithm.Path;
import ixleNia.genPath.algorithm.UnknownVehicleException;
import ixleNia.genPath.algorithm.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Testalgorithmus: schreibt jeden Aufruf mit und plant, was ms_rResult vorgibt.
 */
public class TestAlgorithm implements Algorithm
{
   /**
    * A synchronized list, because MapTest reads it while the module records map calls on other
    * threads.
    */
   static final List ms_rCalls = Collections.synchronizedList(new ArrayList());
   /** Path to return, or the exception to throw. */
   static Object     ms_rResult;
   /**
    * Instance counter; tests set it to 0 so the first algorithm created is number 0.
    */
   static int        ms_iCount;
   private final int mf_iNumber = ms_iCount++;

   public String identityName()      { return "Test"; }
   public String identityCopyright() { return ""; }
   public int identityMajor()        { return 0; }
   public int identityMinor()        { return 0; }
   public int identityPatch()        { return 0; }

   /**
    * Records the vehicle's radius. fleetRemove records nothing, so tests cannot see removals.
    */
   public void fleetAdd(Vehicle vehicle)
   { ms_rCalls.add(mf_iNumber + " fleetAdd " + vehicle.radius()); }
   public void fleetRemove(Vehicle vehicle) {}

   public Path planPath(Vehicle vehicle, int iXa, int iYa, int iXe, int iYe)
   throws UnknownVehicleException, NoPathFoundException
   {
      ms_rCalls.add(mf_iNumber + " planPath " + vehicle.radius());
      // The two exception types are checked first. Anything else is cast to Path, so null is
      // returned as null, and any other type fails with ClassCastException.
      if (ms_rResult instanceof UnknownVehicleException) throw (UnknownVehicleException)ms_rResult;
      if (ms_rResult instanceof NoPathFoundException) throw (NoPathFoundException)ms_rResult;
      return (Path)ms_rResult;
   }

   /**
    * The map argument is printed through its toString; in MapTest it appears as 0.
    */
   public void mapUpdate(Object rMap, int iXa, int iYa, int iXe, int iYe)
   { ms_rCalls.add("mapUpdate(" + rMap + "," + iXa + "," + iYa + "," + iXe + "," + iYe + ")"); }
   public void mapDelete(Object rMap)
   { ms_rCalls.add("mapDelete(" + rMap + ")"); }
}
