/*
 * Subclass of WeakSetHolder that adds no members of its own.
 */
package unnamed;

public final class EmptyWrapper2 extends WeakSetHolder {
}
