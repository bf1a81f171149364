/*
 * Shared single instance of an AppInfoConverter subclass that adds no members.
 */
package unnamed;

public final class EmptyInstanceHolder extends AppInfoConverter {

    public static final EmptyInstanceHolder INSTANCE = new EmptyInstanceHolder();
}
