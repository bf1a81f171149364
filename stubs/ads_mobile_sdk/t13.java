package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.t13}): the web native task that the app's copy of the SDK's view-hierarchy task hands to its base; it holds nothing. */
public class t13 {
}
