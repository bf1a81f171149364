package ads_mobile_sdk;

/**
 * Stand-in for the Google next-gen mobile ads SDK's obfuscated class {@code ads_mobile_sdk.fr0}: the base of
 * the SDK's generated message builders, built on the message's default instance. The SDK is not served by any
 * registry and the ad services are not rebuilt; the builder only keeps the instance it is given, which is also the
 * message it edits ({@code b}; {@code b()} is the copy-on-write step the builders call before an edit, with nothing
 * to copy here). No network, no ad ever loads.
 */
public abstract class fr0 {
    protected final hr0 defaultInstance;
    public hr0 b;

    protected fr0(hr0 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.b = defaultInstance;
    }

    public void b() {
    }
}
