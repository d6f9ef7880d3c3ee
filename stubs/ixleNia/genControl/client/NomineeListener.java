/* Stand-in (stubs/) for the roblet client: hears of servers that appear and go. */
package ixleNia.genControl.client;

public interface NomineeListener {
  void addedNominee(Nominee nominee);
  void removedNominee(Nominee nominee);
}
