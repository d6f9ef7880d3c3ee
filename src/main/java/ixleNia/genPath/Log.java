package ixleNia.genPath;

/**
 * Logabteilung des genPath-Moduls.
 */
public class Log
{
   /**
    * Callers test these flags before calling the matching method, so message strings are only
    * built when the category is on. The methods below log unconditionally.
    */
   public boolean map;
   public boolean module;
   public boolean processor;
   public boolean version;

   /**
    * Private Membervariable zum Zugriff auf das Log des Supervisors.
    */
   private final ixleNia.genControl.modules.Log mf_rLog;

   /**
    * Ausgabe eines/mehrerer Objekts(e).
    *
    * @param source    Ausgabequelle.
    * @param message   Ausgabeobjekt.
    */
   public void log(Object source, Object message)
   {
      log("genPath", source, message);
   }

   /**
    * Ausgabe eines/mehrerer Objekts(e).
    *
    * @param source    Ausgabequelle.
    * @param message   Ausgabeobjekt.
    */
   public void map(Object source, Object message)
   {
      log("genPath:map", source, message);
   }

   /**
    * Ausgabe zum Modul.
    *
    * @param source    Ausgabequelle.
    * @param message   Ausgabeobjekt.
    */
   public void module(Object source, Object message)
   {
      log("genPath:module", source, message);
   }

   /**
    * Ausgabe zum Prozessor.
    *
    * @param source    Ausgabequelle.
    * @param message   Ausgabeobjekt.
    */
   public void processor(Object source, Object message)
   {
      log("genPath:processor", source, message);
   }

   /**
    * Ausgabe zur Version.
    *
    * @param source    Ausgabequelle.
    * @param message   Ausgabeobjekt.
    */
   public void version(Object source, Object message)
   {
      log("genPath:version", source, message);
   }

   /**
    * Konstruktor.
    */
   Log(ixleNia.genControl.modules.Log rLog)
   {
      this.mf_rLog = rLog;
      // Categories are enabled through the property ixleNia.genPath.log. If it is unset, every flag
      // stays false.
      String str = System.getProperty("ixleNia.genPath.log");
      if (str != null)
      {
         // This is a plain substring test, so "map,version" turns on both. Any text containing the
         // word counts, for example "modules" for module.
         this.map       = contains(str, "map"      );
         this.module    = contains(str, "module"   );
         this.processor = contains(str, "processor");
         this.version   = contains(str, "version"  );
      }
   }

   /**
    * Testet ob strA strB enthält.
    */
   private boolean contains(String strA, String strB)
   {
      return (strA.indexOf(strB) != -1);
   }

   /**
    * Ausgabe unter einem Lognamen.
    *
    * @param strname   Logname.
    * @param source    Ausgabequelle.
    * @param message   Ausgabeobjekt.
    */
   private void log(String strname, Object source, Object message)
   {
      // Entries carry the source's class rather than the instance. A null source throws
      // NullPointerException.
      mf_rLog.out(strname, source.getClass(), message);
   }
}
