/*
 * Test implementation of the path-planning algorithm interface that ignores vehicles and maps.
 * planPath returns a three-point path from the start through the origin (0,0) to the goal, and the
 * identity methods report version 0.0.0.
 */
package ixleNia.genPath.test;

import ixleNia.genPath.algorithm.Algorithm;
import ixleNia.genPath.algorithm.Path;
import ixleNia.genPath.algorithm.Position;
import ixleNia.genPath.algorithm.Vehicle;

public class Algorithm1 implements Algorithm
{
   //Identitaet
   private static final int mfs_iMajor       = 0;
   private static final int mfs_iMinor       = 0;
   private static final int mfs_iPatch       = 0;
   
   public String identityName()      {return "Testalgorithmus 1";}
   public String identityCopyright() {return "Copyright (C) 2005  Example Author, http://vendor.example";}
   public int identityMajor()        {return mfs_iMajor;}
   public int identityMinor()        {return mfs_iMinor;}
   public int identityPatch()        {return mfs_iPatch;}

   //Flottenverwaltung
   public void fleetAdd(Vehicle vWElement) {}
   /**
    * Fleet changes are not recorded, so nothing planPath returns depends on which vehicles were
    * added or removed.
    */
   public void fleetRemove(Vehicle vWElement) {}

   //Pfadplanen
   public Path planPath(Vehicle vWElement,int iXa,int iYa,int iXe,int iYe)
   {
      //Initialisierung
      Path mo_Path1 = new Path();
      
      //Pfad setzen
      mo_Path1.add(new Position(iXa,iYa));
      // Every path passes through (0,0) whatever the vehicle or endpoints, so planning from (5,5)
      // to (7,7) yields (5,5), (0,0), (7,7).
      mo_Path1.add(new Position(0,0));
      mo_Path1.add(new Position(iXe,iYe));
      
      //Pfad zurueckgeben
      return mo_Path1;
   }
   
   //Kartenverwaltung
   public void mapUpdate(Object o_Map,int iXa,int iYa,int iXe,int iYe) {}
   public void mapDelete(Object o_Map) {}
}
