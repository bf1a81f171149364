package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class vj1 (no registry serves the SDK): only the members its
 * callers use. A component CallableTask calls with a reflective call entry (px2) on a background thread; nothing
 * is called, so it gives nothing (null).
 */
public class vj1 {
    public Object a(px2 entry) {
        return null;
    }
}
