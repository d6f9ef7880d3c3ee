package ixleNia.genPath.unit;

import java.util.ArrayList;

/**
 * Pfad aus {@link Position}en, wie ihn der Planner liefert.
 */
public class Path extends ArrayList
{
}
