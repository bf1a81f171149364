/*
 * Checked exception that carries only a message.
 */
package unnamed;

public final class MessageException3 extends Exception {
  public MessageException3(String message) {
    super(message);
  }
}
