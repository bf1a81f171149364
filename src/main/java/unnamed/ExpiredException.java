/*
 * Checked exception type that declares nothing beyond the default constructor.
 */
package unnamed;

public final class ExpiredException extends Exception {}
