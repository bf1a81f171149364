package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.fv0}): an input that the app's copy of the SDK's ad loader interface fetches and loads with; it holds nothing. */
public class fv0 {
}
