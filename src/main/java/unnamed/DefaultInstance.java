package unnamed;

/**
 * Subclass of AppInfoConverter exposed only through a shared singleton instance.
 */
public final class DefaultInstance extends AppInfoConverter {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
