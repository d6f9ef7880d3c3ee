/*
 * Unit-side no-path error; ProcessorTest expects the algorithm's NoPathFoundException as its
 * cause.
 */
package ixleNia.genPath.unit;

/**
 * Kein Pfad gefunden.
 */
public class NoPathFoundException extends Exception
{
   public NoPathFoundException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
