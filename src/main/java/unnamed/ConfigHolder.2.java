package unnamed;

/**
 * Holds one module configuration, which may be null.
 */
public final class ConfigHolder {

    public final FCModuleConfig config;

    public ConfigHolder(FCModuleConfig fCModuleConfig) {
        this.config = fCModuleConfig;
    }
}
