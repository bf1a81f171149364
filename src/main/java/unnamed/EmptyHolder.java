/*
 * Exposes one shared instance of a DatabaseFactory subclass that adds no members.
 */
package unnamed;

public final class EmptyHolder extends DatabaseFactory {
   public static final EmptyHolder INSTANCE = new EmptyHolder();
}
