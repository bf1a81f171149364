package unnamed;

/**
 * Exposes a configuration object.
 */
public interface ConfigProvider {
    /**
     * Returns the configuration.
     */
    Config2 getConfig();
}
