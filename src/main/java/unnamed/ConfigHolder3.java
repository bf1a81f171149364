/*
 * Holds one FCModuleConfig, which may be null.
 */
package unnamed;

public final class ConfigHolder3 {

    public final FCModuleConfig config;

    public ConfigHolder3(FCModuleConfig fCModuleConfig) {
        this.config = fCModuleConfig;
    }
}
