package unnamed;

/**
 * The default config that AppConstants.DEFAULT_CONFIG shares; no caller reads a value of it.
 */
public final class ConfigDefaults {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();

    private ConfigDefaults() {
    }
}
