/*
 * An unchecked exception that carries only a message, with no cause.
 */
package unnamed;

public final class ProcessingException2 extends RuntimeException {

  public ProcessingException2(String message) {
    super(message);
  }
}
