package unnamed;

/**
 * Holds the AppConfig it is given; the field may be null.
 */
public final class ConfigHolder {

    /** How long one ad unit's load may take, in milliseconds; the tree keeps no ad timeout setting. */
    public static final long AD_TIMEOUT_MS = 3000L;

    public final AppConfig config;

    public ConfigHolder(AppConfig config) {
        this.config = config;
    }

    public static long getAdTimeout() {
        return AD_TIMEOUT_MS;
    }
}
