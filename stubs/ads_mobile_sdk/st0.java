package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class st0 (no registry serves the SDK): only the members its
 * callers use. The event storage the SDK's ad web-view clients take; it stores nothing. (AllowListChecker also reads
 * a static {@code f} of type PackageNameResolver, which no file defines, so it is not written.)
 */
public class st0 {
}
