package unnamed;

/**
 * The ApiConfig that hands NetworkConfig the ad SDK's API settings (delegate).
 */
public final class DefaultApiConfig implements ApiConfig {
    public Object delegate;
}
