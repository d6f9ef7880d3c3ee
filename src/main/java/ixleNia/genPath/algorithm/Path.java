/*
 * Ordered list of positions that an algorithm returns. add accepts null entries, and ProcessorTest
 * treats a null as the end of the path. iterator() wraps the list's own iterator and casts each
 * element back to Position.
 */
package ixleNia.genPath.algorithm;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pfad aus {@link Position}en, wie ihn ein Algorithmus liefert.
 */
public class Path
{
   private final ArrayList mf_rList = new ArrayList();

   public void add(Position position)
   {
      mf_rList.add(position);
   }

   public PathIterator iterator()
   {
      final Iterator it = mf_rList.iterator();
      return new PathIterator()
      {
         public boolean hasNext() { return it.hasNext(); }
         public Position next()   { return (Position)it.next(); }
      };
   }
}
