package unnamed;

/**
 * Shared access point for the default config singleton.
 */
public interface AppConstants {
    ConfigDefaults DEFAULT_CONFIG = ConfigDefaults.INSTANCE;

    /** The caller name the app hands to other services' URLs and requests (BrainAgentRequestBody's caller). */
    String CALLER = "com.hihonor.search";
}
