package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.x01}): the primary ad type of {@code AdSdkSource}. Nothing creates one here. */
public abstract class x01 {
}
