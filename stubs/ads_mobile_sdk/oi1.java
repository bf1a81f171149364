package ads_mobile_sdk;

import com.google.android.gms.ads.mediation.Adapter;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class oi1 (no registry serves the SDK): only the members its
 * callers use. The wrapper of a mediation Adapter (AdapterFactory2 makes one; DispatchRunnable9 casts its adapter wrapper to it); it keeps the adapter ({@code a}) and loads nothing.
 */
public class oi1 extends e01 {
    public final Adapter a;

    public oi1(Adapter adapter) {
        this.a = adapter;
    }
}
