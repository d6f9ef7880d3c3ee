package ixleNia.genPath.algorithm;

/**
 * Schnittstelle eines Planungsalgorithmus.
 */
public interface Algorithm
{
   //Identitaet
   public String identityName();
   public String identityCopyright();
   public int identityMajor();
   public int identityMinor();
   public int identityPatch();

   //Flottenverwaltung
   public void fleetAdd(Vehicle vehicle);
   public void fleetRemove(Vehicle vehicle);

   //Pfadplanen
   public Path planPath(Vehicle vehicle, int iXa, int iYa, int iXe, int iYe)
   throws UnknownVehicleException, NoPathFoundException;

   //Kartenverwaltung
   public void mapUpdate(Object rMap, int iXa, int iYa, int iXe, int iYe);
   /**
    * Gets the same map handle as mapUpdate; MapTest sees it print as 0 in both calls.
    */
   public void mapDelete(Object rMap);
}
