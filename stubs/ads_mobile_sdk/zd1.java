package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.zd1}): a listener entry that the app's copy of the SDK's listener list builder appends; it holds nothing. */
public class zd1 {
}
