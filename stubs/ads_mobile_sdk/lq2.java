package ads_mobile_sdk;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class lq2 (no registry serves the SDK): only the members its
 * callers use. The wrapper of an RTB mediation adapter (AdapterFactory2 makes one for an RtbAdapter; DispatchRunnable9 casts its adapter wrapper to it); it keeps the adapter ({@code a}) and loads nothing.
 */
public class lq2 extends e01 {
    public final RtbAdapter a;

    public lq2(RtbAdapter adapter) {
        this.a = adapter;
    }
}
