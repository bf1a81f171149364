/*
 * Declares a checked exception with only the default constructor and no fields.
 */
package unnamed;

public final class ProcessException extends Exception {
}
