package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.oi3}): a multimap key that the app's copy of the SDK's multimap builder files values under; it holds nothing. */
public class oi3 {
}
