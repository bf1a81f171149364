package unnamed;

/**
 * The ApiConfig that hands NetworkConfig the ad SDK's API settings (delegate). Written from its caller.
 */
public final class DefaultApiConfig implements ApiConfig {
    public Object delegate;
}
