package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.mp0}): the ad view options that the app's copy of the SDK's ad view loader takes; it holds nothing. */
public class mp0 {
}
