package ads_mobile_sdk;

/**
 * Stand-in for the Google next-gen mobile ads SDK's obfuscated class {@code ads_mobile_sdk.fr0}: the base of
 * the SDK's generated message builders, built on the message's default instance. The SDK is not served by any
 * registry and the ad services are not rebuilt; the builder only keeps the instance it is given. No network,
 * no ad ever loads. The builder copies ({@code AdRequestBuilder}, {@code RequestHandler} ...) call {@code b()}
 * (the copy-on-write step, which has nothing to copy here) and then write into the message {@code b} (the
 * instance given).
 */
public abstract class fr0 {
    protected final hr0 defaultInstance;
    protected hr0 b;

    protected fr0(hr0 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.b = defaultInstance;
    }

    protected void b() {
    }
}
