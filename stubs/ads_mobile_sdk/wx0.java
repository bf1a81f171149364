package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.wx0}): the HTTP client that the app's copy of the SDK's monitoring interval hands to its base; nothing is sent. */
public class wx0 {
}
