package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class ws2 (no registry serves the SDK): only the members its callers use. The secret-key access token that the app's copies of the SDK's key managers pass with a key; it holds nothing. */
public class ws2 {
}
