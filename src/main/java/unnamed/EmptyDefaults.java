/*
 * Shared single instance of a PreorderStyle subclass that adds no members.
 */
package unnamed;

public final class EmptyDefaults extends PreorderStyle {
    public static final EmptyDefaults INSTANCE = new EmptyDefaults();
}
