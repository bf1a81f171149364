package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.pu0}): the ad request that the app's copies of the SDK's loaders and web-view clients take; no ad is requested, so it holds nothing. */
public class pu0 {
}
