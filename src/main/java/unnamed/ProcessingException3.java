/*
 * Unchecked exception that carries only a message, with no cause.
 */
package unnamed;

public final class ProcessingException3 extends RuntimeException {
    public ProcessingException3(String message) {
        super(message);
    }
}
