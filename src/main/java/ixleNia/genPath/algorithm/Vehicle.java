/*
 * Vehicle as an algorithm sees it: a round body known only by its radius.
 */
package ixleNia.genPath.algorithm;

/**
 * Rundes Fahrzeug.
 */
public interface Vehicle
{
   public int radius();
}
