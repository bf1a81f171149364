package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.vt0}): the completion callback that the app's copy of the SDK's ad request source takes; no ad loads, so it is never called. */
public class vt0 {
}
