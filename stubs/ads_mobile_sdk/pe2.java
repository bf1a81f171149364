package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.pe2}): the secondary ad type of {@code AdSdkSource}. Nothing creates one here. */
public abstract class pe2 {
}
