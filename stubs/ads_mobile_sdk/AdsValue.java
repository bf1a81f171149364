package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.AdsValue}): a message value with its wire number. */
public class AdsValue {
    public int number;
}
