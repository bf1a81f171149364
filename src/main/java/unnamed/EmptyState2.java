/*
 * A single shared EmptyState2, reachable through INSTANCE, with no members of its own.
 */
package unnamed;

public final class EmptyState2 extends AbstractHolder2 {
    public static final EmptyState2 INSTANCE = new EmptyState2();
}
