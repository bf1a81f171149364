package unnamed;

/**
 * Shared access point for the default config singleton.
 */
public interface AppConstants {
    ConfigDefaults DEFAULT_CONFIG = ConfigDefaults.INSTANCE;
}
