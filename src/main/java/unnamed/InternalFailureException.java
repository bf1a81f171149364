/*
 * A checked exception with no fields, message or constructor of its own.
 */
package unnamed;

public final class InternalFailureException extends Exception {
}
