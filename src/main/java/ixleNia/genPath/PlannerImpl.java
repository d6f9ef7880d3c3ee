/*
 * Serves Planner requests for a caller by delegating to the module's shared Processor. The
 * caller's Use object is raised before the request and lowered afterwards.
 */
package ixleNia.genPath;

import ixleNia.genControl.modules.Use;
import ixleNia.genPath.unit.AlgorithmException;
import ixleNia.genPath.unit.NoPathFoundException;
import ixleNia.genPath.unit.Path;
import ixleNia.genPath.unit.Planner;

/**
 * Planner-Implementation.
 */
class PlannerImpl implements Planner
{
   /**
    * private Variablen.
    */
   private final Use        mf_rUse;
   private final Processor  mf_rProcessor;

   /**
    * Konstruktor.
    *
    * @param use        Nutzerobjekt.
    * @param processor  Pfadprozessor.
    */
   PlannerImpl(Use use, Processor processor)
   {
      this.mf_rUse = use;
      this.mf_rProcessor = processor;
   }

   /**
    * @see Planner
    */
   public Path plan(int iRadius,
                    int iStartX, int iStartY,
                    int iGoalX , int iGoalY)
   throws AlgorithmException, NoPathFoundException
   {
      // lower runs in finally, so it pairs with raise even when the processor throws
      // AlgorithmException or NoPathFoundException.
      mf_rUse.raise();
      try
      {
         return mf_rProcessor.plan(iRadius, iStartX, iStartY, iGoalX, iGoalY);
      }
      finally
      {
         mf_rUse.lower();
      }
   }
}
