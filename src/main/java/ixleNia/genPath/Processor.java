/*
 * Plans paths with pluggable algorithms loaded at construction from numbered system properties.
 * plan maps the robot radius to a cached Vehicle and registers each new radius with every
 * algorithm. It then asks only the first algorithm for a path and copies the result into a unit
 * Path. Map updates and deletions are forwarded to all algorithms, and fleet and map changes are
 * serialized on this object's lock.
 */
package ixleNia.genPath;

import ixleNia.genPath.algorithm.Algorithm;
import ixleNia.genPath.algorithm.PathIterator;
import ixleNia.genPath.algorithm.UnknownVehicleException;
import ixleNia.genPath.algorithm.Vehicle;
import ixleNia.genPath.unit.AlgorithmException;
import ixleNia.genPath.unit.NoPathFoundException;
import ixleNia.genPath.unit.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Pfadprozessor.
 */
public class Processor
{
   /**
    * Präfix der Systemeigenschaften mit den Algorithmusklassen.
    */
   private final static String       mfs_strPropertyBase =
                                       "ixleNia.genPath.algorithm.";

   /**
    * private Variablen.
    */
   private final Log                 mf_rLog;
   /**
    * Filled once by the constructor in property order; a successfully built Processor always has
    * at least one entry.
    */
   private final Algorithm[]         mf_aAlgorithm;
   /**
    * Maps an Integer radius to its MyVehicle, so each radius is announced to the algorithms once;
    * it is accessed only while holding this object's lock.
    */
   private final HashMap             mf_rHashMap = new HashMap();

   /**
    * private Klasse MyVehicle.
    */
   private static class MyVehicle implements Vehicle
   {
      private final int mf_iRadius;
      MyVehicle(int iRadius) { mf_iRadius = iRadius; }
      public int radius() { return mf_iRadius; }
   }

   /**
    * Konstruktor.
    *
    * @param rLog   Logabteilung.
    * @exception    Exception Konstruktorfehler.
    */
   Processor(Log rLog) throws Exception
   {
      this.mf_rLog = rLog;
      ArrayList algorithms = new ArrayList();
      // This reads ixleNia.genPath.algorithm.0, .1, ... up to the first missing index. With .0 and
      // .2 set, only .0 is loaded.
      for (int i = 0; ; ++i)
      {
         String strAlgorithm
            = System.getProperty(mfs_strPropertyBase + i);
         if (strAlgorithm == null) break;
         // The named class needs an accessible no-argument constructor; lookup or instantiation
         // failures propagate out of the constructor.
         Object oInstance = Class.forName(strAlgorithm).newInstance();
         if (oInstance instanceof Algorithm)
         {
            algorithms.add(oInstance);
            continue;
         }
         throw new Exception(strAlgorithm + " is not of type "
               + Algorithm.class.getName());
      }
      int iSize = algorithms.size();
      // Guarantees that plan can always use index 0.
      if (iSize == 0) throw new Exception("No algorithm given.");
      this.mf_aAlgorithm = new Algorithm[iSize];
      int i = 0;
      for (Iterator it = algorithms.iterator(); it.hasNext(); )
      {
         Algorithm algorithm = (Algorithm)it.next();
         if (mf_rLog.processor)
         {
            // The patch part is appended only when it is nonzero: major 1, minor 2, patch 0 logs
            // "1.2", while patch 3 logs "1.2.3".
            mf_rLog.processor(this,
                      i                                     + " - "
                      + algorithm.identityName()            + " - "
                      + algorithm.identityCopyright()       + " - "
                  + "Version" + " "
                      + algorithm.identityMajor()           + "."
                      + algorithm.identityMinor()
               + (algorithm.identityPatch() == 0 ? ""
                  : ("." + algorithm.identityPatch()))
            );
         }
         this.mf_aAlgorithm[i++] = algorithm;
      }
   }

   /**
    * Berechnet eine Trajektorie.
    *
    * @param iRadius  Roboterradius.
    * @param iStartX  Startkoordinate X.
    * @param iStartY  Startkoordinate Y.
    * @param iGoalX   Zielkoordinate X.
    * @param iGoalY   Zielkoordinate Y.
    */
   public Path plan(int iRadius, int iStartX, int iStartY, int iGoalX, int iGoalY)
   throws AlgorithmException, NoPathFoundException
   {
      if (mf_rLog.processor) mf_rLog.processor(this,
                   "plan(" + iRadius
               + "," + iStartX + "," + iStartY
               + "," + iGoalX  + "," + iGoalY  +")");
      Vehicle vehicle;
      // Lookup and insertion share one lock, so two concurrent calls with the same radius create
      // and register only one vehicle. fleetAdd is itself synchronized and re-enters this lock,
      // while planPath later runs outside it.
      synchronized (this)
      {
         // A first call with radius 5 creates a vehicle and adds it to every algorithm; later
         // calls with radius 5 reuse it.
         Integer key = new Integer(iRadius);
         vehicle = (Vehicle)mf_rHashMap.get(key);
         if (vehicle == null)
         {
            vehicle = new MyVehicle(iRadius);
            mf_rHashMap.put(key, vehicle);
            this.fleetAdd(vehicle);
         }
      }
      // Only the first configured algorithm plans; the others receive only fleet and map updates.
      Algorithm algorithm = mf_aAlgorithm[0];
      ixleNia.genPath.algorithm.Path path;
      try
      {
         path = algorithm.planPath(vehicle, iStartX, iStartY, iGoalX, iGoalY);
         if (path == null)
         {  if (mf_rLog.processor)
            {   mf_rLog.processor(this, "plan(...) -> null");
            }
            // Thrown inside the try, but neither catch below handles AlgorithmException, so it
            // passes straight to the caller.
            throw new AlgorithmException("Algorithm returned null");
         }
      }
      catch(UnknownVehicleException exc)
      {  if (mf_rLog.processor)
         {  mf_rLog.processor(this, "plan(...) -> " + exc);
         }
         // Algorithm-level exceptions are rewrapped into the unit-level types, keeping the
         // original as the cause.
         throw new AlgorithmException("Error in algorithm", exc);
      }
      catch(ixleNia.genPath.algorithm.NoPathFoundException exc)
      {  if (mf_rLog.processor)
         {  mf_rLog.processor(this, "plan(...) -> " + exc);
         }
         throw new NoPathFoundException("No path was found", exc);
      }
      Path p = new Path();
      PathIterator it = path.iterator();
      while (it.hasNext())
      {
         ixleNia.genPath.algorithm.Position q = it.next();
         // A null position ends the copy even if hasNext still answers true.
         if (q == null) break;
         // Copies the coordinates into a unit Position, so the returned Path holds no algorithm
         // objects.
         p.add(new ixleNia.genPath.unit.Position(q.x, q.y));
      }
      if (mf_rLog.processor) mf_rLog.processor(this, "plan(...) = " + p);
      return p;
   }

   /**
    * Baut eine Flotte.
    *
    * @param rVehicle  Fahrzeugrumpf.
    */
   private synchronized void fleetAdd(Vehicle rVehicle)
   {
      if (mf_rLog.processor) mf_rLog.processor(this,
                                    "fleetAdd("+ rVehicle + ")");
      // Every algorithm learns the vehicle, not only the one used for planning.
      for (int i = 0; i < mf_aAlgorithm.length; ++i)
      {
         mf_aAlgorithm[i].fleetAdd(rVehicle);
      }
   }

   /**
    * Verändert die Karte.
    *
    * @param rMap   Kartenladung.
    * @param iPosX  X-Koordinate des Kartenblocks.
    * @param iPosY  Y-Koordinate des Kartenblocks.
    * @param iSizX  Breite des Kartenblocks.
    * @param iSizY  Höhe des Kartenblocks.
    */
   public synchronized void
   mapUpdate(Object rMap, int iPosX, int iPosY,
                          int iSizX, int iSizY)
   {
      if (mf_rLog.processor) mf_rLog.processor(this,
            "mapUpdate("+ rMap
         + "," + iPosX + "," + iPosY
         + "," + iSizX + "," + iSizY + ")");
      // Each map change goes to every algorithm in load order under this lock, so it never
      // interleaves with fleetAdd or mapDelete.
      for (int i = 0; i < mf_aAlgorithm.length; ++i)
      {
         mf_aAlgorithm[i].mapUpdate(rMap, iPosX, iPosY, iSizX, iSizY);
      }
   }
   /**
    * Entfernt die Karte.
    *
    * @see #mapUpdate
    */
   public synchronized void mapDelete(Object rMap)
   {
      if (mf_rLog.processor) mf_rLog.processor(this,
                    "mapDelete("+ rMap + ")");
      for (int i = 0; i < mf_aAlgorithm.length; ++i)
      {
         mf_aAlgorithm[i].mapDelete(rMap);
      }
   }
}
