package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.xh3}): a component that the app's copy of the SDK's component provider makes on each call; it holds nothing. */
public class xh3 {
}
