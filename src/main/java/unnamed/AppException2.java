/*
 * Declares a final Throwable subtype with no members; because it extends neither RuntimeException
 * nor Error, it is a checked type.
 */
package unnamed;

public final class AppException2 extends Throwable {
}
