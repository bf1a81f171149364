package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class nf1 (no registry serves the SDK): only the members its callers use. Key parameters of one key type of the SDK's crypto library, which TypedFactory parses and serialises (a CheckableState, as its parseState returns); no key is ever made here. */
public abstract class nf1 extends unnamed.CheckableState {
}
