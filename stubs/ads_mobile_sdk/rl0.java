package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.rl0}): the shared component that the app's copy of the SDK's component provider gives for any other id; it holds nothing. */
public class rl0 {
    public static final rl0 a = new rl0();
}
