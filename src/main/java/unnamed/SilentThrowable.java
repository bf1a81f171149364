/*
 * Throwable subclass that declares no members of its own.
 */
package unnamed;

public final class SilentThrowable extends Throwable {
}
