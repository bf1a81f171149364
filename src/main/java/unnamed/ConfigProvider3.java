package unnamed;

/**
 * Exposes a configuration object.
 */
public interface ConfigProvider3 {
    /**
     * Returns the configuration.
     */
    Config2 getConfig();
}
