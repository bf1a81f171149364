package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.w0}): the ad context (SDK and adapter version information) that the app's copies of the SDK's adapters and load callbacks pass on; it holds nothing. */
public class w0 {
}
