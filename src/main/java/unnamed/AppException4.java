/*
 * Declares a checked exception that adds no state or behaviour to Exception.
 */
package unnamed;

public final class AppException4 extends Exception {
}
