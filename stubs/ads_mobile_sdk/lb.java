package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class lb (no registry serves the SDK): only the members its callers use. A key of one key type of the SDK's crypto library, which TypedFactory serialises or makes a primitive from; it holds nothing, no key is ever made here. */
public class lb {
}
