/*
 * A single shared instance of a PreorderStyle subclass that adds no state or behaviour.
 */
package unnamed;

public final class EmptyHolder2 extends PreorderStyle {
    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
