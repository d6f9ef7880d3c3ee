package ixleNia.genPath.algorithm;

/**
 * Das Fahrzeug ist dem Algorithmus nicht bekannt.
 */
public class UnknownVehicleException extends Exception
{
}
