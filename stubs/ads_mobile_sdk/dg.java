package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class dg (no registry serves the SDK): only the members its
 * callers use. A step that DispatchRunnable9 runs with an adapter wrapper (oi1) and the step itself; it does
 * nothing here (no ad is loaded).
 */
public class dg extends unnamed.cma {
    public static void a(oi1 adapter, dg step) {
    }
}
