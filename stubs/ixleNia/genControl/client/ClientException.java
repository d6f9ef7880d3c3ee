/* Stand-in (stubs/) for the roblet client: a roblet failed on its server. */
package ixleNia.genControl.client;

public class ClientException extends Exception {
  public ClientException(Throwable cause) {
    super(cause);
  }
}
