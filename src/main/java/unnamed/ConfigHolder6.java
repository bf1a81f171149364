/*
 * Holds a single AppConfig reference, fixed when constructed.
 */
package unnamed;

public final class ConfigHolder6 {
    public final AppConfig config;

    public ConfigHolder6(AppConfig appConfig) {
        this.config = appConfig;
    }
}
