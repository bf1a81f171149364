package ads_mobile_sdk;

/**
 * Stand-in for the Google next-gen mobile ads SDK's obfuscated class {@code ads_mobile_sdk.hr0}: the base of
 * the SDK's generated message types (its shaded lite message base). The SDK is not served by any registry and
 * the ad services are not rebuilt; this stand-in only gives the message type that the app's copies of the
 * SDK's message builders hand to their base class. It holds no data, loads nothing and sends nothing.
 */
public abstract class hr0 {
}
