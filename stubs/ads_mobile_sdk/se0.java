package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.se0}): the ad options that the app's copies of the SDK's ad tasks take; it holds nothing. */
public class se0 {
}
