package unnamed;

/**
 * Context element keyed by the key passed in.
 */
public final class DefaultOptions extends ContextElement {
    /**
     * The shared default key instance.
     */
    public static final DefaultOptionsKey DEFAULT = new DefaultOptionsKey(0);

    public DefaultOptions(ContextKey key) {
        super(key);
    }
}
