/*
 * Unit that reports the module's version as major, minor and patch numbers.
 */
package ixleNia.genPath.unit;

import org.roblet.Unit;

/**
 * Version des genPath-Moduls.
 */
public interface Version extends Unit
{
   public int getMajor();
   public int getMinor();
   public int getPatch();
}
