/*
 * Checked failure of the planning algorithm as the Planner unit reports it, optionally wrapping
 * the algorithm's own exception as cause.
 */
package ixleNia.genPath.unit;

/**
 * Fehler im Planungsalgorithmus.
 */
public class AlgorithmException extends Exception
{
   public AlgorithmException(String message)
   {
      super(message);
   }

   public AlgorithmException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
