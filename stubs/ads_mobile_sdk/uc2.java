package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class uc2 (no registry serves the SDK): only the members its callers use. The serialised form of a key that the app's copies of the SDK's key managers (TypedFactory, CipherFactory) hand on; it holds nothing. */
public class uc2 {
}
