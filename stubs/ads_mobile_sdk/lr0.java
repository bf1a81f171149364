package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.lr0}): the SDK object that the app's copy of its holder keeps as one shared instance; no ad services run, so it holds nothing. */
public class lr0 {
}
