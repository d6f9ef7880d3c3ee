package ixleNia.genPath.algorithm;

/**
 * Der Algorithmus fand keinen Pfad.
 */
public class NoPathFoundException extends Exception
{
}
