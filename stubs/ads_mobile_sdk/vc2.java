package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class vc2 (no registry serves the SDK): only the members its callers use. The serialised form of key parameters that the app's copies of the SDK's key managers (TypedFactory, KeyFactory) hand on; it holds nothing. */
public class vc2 {
}
