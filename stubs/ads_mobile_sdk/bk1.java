package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class bk1 (no registry serves the SDK): only the members its callers use. The parameters of a key of the SDK's crypto library that the primitive factory {@code jpa} takes; it holds nothing. */
public class bk1 {
}
