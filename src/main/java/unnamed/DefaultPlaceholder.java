/*
 * Single shared AppInfoConverter instance that adds no members of its own.
 */
package unnamed;

public final class DefaultPlaceholder extends AppInfoConverter {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
