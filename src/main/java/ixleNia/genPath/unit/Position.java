/*
 * Serializable point of a Planner path. toString gives "(x,y)", so a whole Path prints as "[(1,2),
 * (0,0)]", which the tests compare against.
 */
package ixleNia.genPath.unit;

import java.io.Serializable;

/**
 * Position eines Pfades.
 */
public class Position implements Serializable
{
   public final int x;
   public final int y;

   public Position(int x, int y)
   {
      this.x = x;
      this.y = y;
   }

   public String toString()
   {
      return "(" + x + "," + y + ")";
   }
}
