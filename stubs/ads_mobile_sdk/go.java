package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.go}): the request that the app's copy of the SDK's abstract request gives; no ad is requested, so it holds nothing. */
public class go {
}
