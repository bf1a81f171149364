package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.yr0}): the ad load error that the app's copies of the SDK's listeners and runners hand on; it holds nothing. */
public class yr0 {
}
