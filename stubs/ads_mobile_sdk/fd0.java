package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.fd0}): the delegating ad listener that the app's copy of the SDK's web-view ad hands to its base; no ad loads, so it holds nothing. */
public class fd0 {
}
