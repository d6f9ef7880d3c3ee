package ixleNia.genPath.algorithm;

/**
 * Durchläuft die Positionen eines {@link Path}.
 */
public interface PathIterator
{
   public boolean hasNext();
   /**
    * Past the end this throws NoSuchElementException, as the wrapped ArrayList iterator does.
    */
   public Position next();
}
