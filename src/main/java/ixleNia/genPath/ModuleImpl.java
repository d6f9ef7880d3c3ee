/*
 * Runs the genPath module inside the supervisor's lifecycle. moduleInit wraps the supervisor's log
 * in a Log, prints the origin banner, and builds one Processor that loads the path algorithms. It
 * then builds a ServerHandler wired to that Processor, and moduleDone shuts that handler down.
 * getUnit4Slot hands out Planner units that all share that single Processor, plus Version units.
 * moduleInit must complete before getUnit4Slot, resetUnit4Slot or moduleDone are called, because
 * they read fields it sets.
 */
package ixleNia.genPath;

import ixleNia.genControl.modules.Module;
import ixleNia.genControl.modules.Registry;
import ixleNia.genControl.modules.Slot;
import ixleNia.genControl.modules.Supervisor;
import ixleNia.genControl.modules.Use;
import ixleNia.genPath.map.ServerHandler;
import ixleNia.genPath.unit.Planner;
import ixleNia.genPath.unit.Version;

import org.roblet.Unit;

/**
 * genPath-Modul Hauptklasse. Startet den Server-Handler und den
 * Pfad-Verarbeiter.
 *
 * @see Supervisor
 */
public class ModuleImpl implements Module
{
   private final static String mfs_strCorps        = "Acme(R)";
   private final static String mfs_strProgram      =
         "genPath-Modul 1.2 (22Aug07)";
   private final static String mfs_strCopy         =
         "Copyright (C) 2005-2007  Acme Ltd., Jan Muster";
   private final static String mfs_strDomains      = "http://acme.example";
   /**
    * Static so that main can print the banner without an instance; the flush pushes it out at
    * once.
    */
   private final static void outStaticOrigin()
   {
      System.out.println(
            "\n"
            + mfs_strCorps + " " + mfs_strProgram         + "\n"
            + mfs_strCopy                                 + "\n"
            + mfs_strDomains                              + "\n");
      System.out.flush();
   }
   private final void outOrigin()
   {
      outStaticOrigin();
      // The banner is repeated into the log only when "version" appears in the ixleNia.genPath.log
      // property.
      if (m_rLog.version)
      {
             m_rLog.version(this, mfs_strCorps + " " + mfs_strProgram );
             m_rLog.version(this, mfs_strCopy);
             m_rLog.version(this, mfs_strDomains);
      }
   }
   /**
    * Test.
    */
   public static void main(String[] args)
   {
      outStaticOrigin();
   }


   /**
    * Logbeauftragter.
    */
   private Log      m_rLog;
   /**
    * Bearbeiter.
    */
   private Processor      m_rProcessor;
   /**
    * ServerHandler für Nachrichten und Dateien.
    */
   private ServerHandler  m_rServerHandler;

   /**
    * Konstruktor.
    */
   public
   ModuleImpl()
   {
   }
   /**
    * Initialisierung
    */
   public void
   moduleInit(Supervisor supervisor, Use use)
   throws Exception
   { m_rLog = new Log(supervisor.getLog());
     // m_rLog must be assigned first, since outOrigin reads its version flag.
     outOrigin();
     if (m_rLog.module) m_rLog.module(this, "moduleInit");
     // The Processor constructor throws when no algorithm is configured; the exception leaves
     // moduleInit before any ServerHandler exists, and the handler is created after the Processor
     // because it receives it.
     m_rProcessor = new Processor(m_rLog);
     m_rServerHandler = new ServerHandler(m_rLog, m_rProcessor);
     if (m_rLog.module) m_rLog.module(this, "Initialized");
   }
   /**
    * Ende
    */
   public void
   moduleDone()
   { if (m_rLog.module) m_rLog.module(this, "moduleDone");
     // Assumes moduleInit has completed, so that the handler field is set.
     m_rServerHandler._ServerHandler();
     if (m_rLog.module) m_rLog.module(this, "Ended");
   }
   public void
   moduleReset()
   {
   }
   /**
    * Liefert die eigene Zugriffsschnittstelle. Implementiert
    * nicht.
    * @see Module#getRegistry
    */
   public Registry getRegistry()
   { return m_rRegistryImpl; }
   private RegistryImpl m_rRegistryImpl = new RegistryImpl();
   /**
    * Registry that grants nothing: claim always answers false, force returns null and both free
    * calls do nothing.
    */
   private static class RegistryImpl implements Registry
   {
      public boolean claim(Slot slot, Unit unit) { return false; }
      public Slot    force(Slot slot, Unit unit) { return null;  }
      public void      free(Slot slot, Unit unit){ }
      public void      free(Slot slot){ }
   }
   public Unit getUnit(Class supervisorClass)
   { return null; }
   public Unit getUnit4Slot(Class supervisorClass, Use use, Slot slot)
   { if (m_rLog.module)
     {  m_rLog.module(this, "getUnit4Slot for " + supervisorClass.getName());
     }
     // The requested interface class is compared by identity; every call creates a new unit, and
     // Planner units share this module's Processor, so they share its vehicle cache and map state.
     if (supervisorClass == Planner.class)
     { return new PlannerImpl(use, m_rProcessor);
     } else
     if (supervisorClass == Version.class)
     { return new VersionImpl();
     }
     else return null;
   }
   public boolean resetUnit4Slot(Unit unit)
   { if (m_rLog.module) m_rLog.module(this, "resetUnit4Slot");
     // Only unit types created by getUnit4Slot report a successful reset.
     if (unit instanceof PlannerImpl) return true;
     if (unit instanceof VersionImpl) return true;
      return false;
   }
}
