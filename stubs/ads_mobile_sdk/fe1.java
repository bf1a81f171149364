package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.fe1}): a result the SDK hands to its callbacks; {@code a} is the SDK's own handling of it, which the stand-in does not rebuild (it does nothing). */
public final class fe1 {
    public static void a(fe1 result) {
    }
}
