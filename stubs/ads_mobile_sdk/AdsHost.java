package ads_mobile_sdk;

/**
 * Stand-in for the Google next-gen mobile ads SDK class that the app's code names {@code ads_mobile_sdk.AdsHost}:
 * a generated message type of the SDK (a second name the decompiled copies give its message base). The SDK
 * is not served by any registry and the ad services are not rebuilt; it holds no data and sends nothing.
 */
public abstract class AdsHost extends hr0 {
}
