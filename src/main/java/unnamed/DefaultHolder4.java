/*
 * Shared single instance of a PreorderStyle subclass that adds no members.
 */
package unnamed;

public final class DefaultHolder4 extends PreorderStyle {
   public static final DefaultHolder4 INSTANCE = new DefaultHolder4();
}
