/*
 * Throwable subclass that declares no message, fields or methods of its own.
 */
package unnamed;

public final class EmptyFeedState extends Throwable {
}
