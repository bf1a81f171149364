package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.d40}): an input that the app's copy of the SDK's ad loader interface takes; it holds nothing. */
public class d40 {
}
