/* Stand-in (stubs/) for the supervisor's module API: a marker for the slot a roblet runs in. */
package ixleNia.genControl.modules;

public interface Slot {
}
