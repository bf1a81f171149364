package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.e83}): the version information that the app's copies of the SDK's adapters report; it holds nothing. */
public class e83 {
}
