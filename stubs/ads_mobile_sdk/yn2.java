package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class yn2 (no registry serves the SDK): only the members its
 * callers use. A step that DispatchRunnable9 runs with an adapter wrapper (lq2) and the step itself; it does
 * nothing here (no ad is loaded).
 */
public class yn2 extends unnamed.cma {
    public static void a(lq2 adapter, yn2 step) {
    }
}
