package unnamed;

/**
 * Exposes a configuration object.
 */
public interface ConfigProvider3 {
    /**
     * Returns the configuration.
     */
    LongTransform getConfig();
}
