package ads_mobile_sdk;

import com.google.android.gms.ads.mediation.MediationAdapter;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class fz1 (no registry serves the SDK): only the members its
 * callers use. The wrapper of a banner, interstitial or native MediationAdapter (AdapterFactory2 makes one); it keeps the adapter ({@code a}) and loads nothing.
 */
public class fz1 extends e01 {
    public final MediationAdapter a;

    public fz1(MediationAdapter adapter) {
        this.a = adapter;
    }
}
