/*
 * Checked exception type that adds no state or behavior beyond Exception.
 */
package unnamed;

public final class DecodeException extends Exception {
}
