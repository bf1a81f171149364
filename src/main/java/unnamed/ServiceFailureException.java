/*
 * Abstract checked exception with no members; concrete subclasses name the actual failures.
 */
package unnamed;

public abstract class ServiceFailureException extends Exception {
}
