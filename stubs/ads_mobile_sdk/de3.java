package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.de3}): the ad delegate that the app's copies of the SDK's ad tasks take; no ad loads, so it holds nothing. */
public class de3 {
}
