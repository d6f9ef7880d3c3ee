/*
 * Reports a fixed version through the Version unit: major 1, minor 2, patch 0.
 */
package ixleNia.genPath;

import ixleNia.genPath.unit.Version;

class VersionImpl implements Version
{
   static final int mfs_iMajor = 1;
   static final int mfs_iMinor = 2;
   static final int mfs_iPatch = 0;
   public  int getMajor() { return mfs_iMajor; }
   public  int getMinor() { return mfs_iMinor; }
   public  int getPatch() { return mfs_iPatch; }
}
