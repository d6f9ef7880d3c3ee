package ixleNia.genPath.unit;

import org.roblet.Unit;

/**
 * Plant Pfade für ein rundes Fahrzeug.
 */
public interface Planner extends Unit
{
   /**
    * Berechnet eine Trajektorie.
    *
    * @param iRadius  Roboterradius.
    * @param iStartX  Startkoordinate X.
    * @param iStartY  Startkoordinate Y.
    * @param iGoalX   Zielkoordinate X.
    * @param iGoalY   Zielkoordinate Y.
    */
   public Path plan(int iRadius,
                    int iStartX, int iStartY,
                    int iGoalX , int iGoalY)
   throws AlgorithmException, NoPathFoundException;
}
