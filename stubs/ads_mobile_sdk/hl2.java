package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.hl2}): the ad formats that the app's copies of the SDK's mediation adapter factory compare a request with. */
public enum hl2 {
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    NATIVE
}
