package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.i62}): the phantom-reference registry that the app's copy of the SDK's web-view ad hands to its base; it holds nothing. */
public class i62 {
}
