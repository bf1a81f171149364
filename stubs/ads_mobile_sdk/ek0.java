package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.ek0}): a request that the app's copies of the SDK's request mappers hand on; it holds nothing. */
public class ek0 {
}
