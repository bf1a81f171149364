/*
 * Unchecked exception that adds no message, fields or constructors of its own.
 */
package unnamed;

public final class InternalStateException extends RuntimeException {
}
