package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class xc2 (no registry serves the SDK): only the members its
 * callers use. A value AdRequestStarter writes into an ad request message ({@code e}); it holds nothing.
 */
public class xc2 {
    public static final xc2 e = new xc2();
}
