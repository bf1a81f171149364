package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.mx2}): the ad object that {@code AdProvider.getAd()} hands out. Nothing creates one here. */
public abstract class mx2 {
}
