/*
 * Single shared instance of a PreorderStyle subclass with no members of its own.
 */
package unnamed;

public final class IdleStyle extends PreorderStyle {
    public static final IdleStyle INSTANCE = new IdleStyle();
}
