package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.ss0}): an item of the ad list that the app's copy of the SDK's list builder appends; it holds nothing. */
public class ss0 {
}
