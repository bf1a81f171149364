/*
 * Passes the superclass constructor one object chosen by an int code, taken from the static L() of
 * a per-code class.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.n32;

public final class SdkProviderSelector extends fr0 {
    public SdkProviderSelector(int i) {
        super(select(i));
    }

    /**
     * Static because it runs as an argument to super, before the instance exists.
     */
    private static ads_mobile_sdk.hr0 select(int i) {
        // Codes 1..29 each map to their own class; 0, negatives and anything above 29 take the
        // default. For example, 4 gives n32.L() and 30 gives md3.L().
        switch (i) {
            case 1: return ads_mobile_sdk.mr.L();
            case 2: return ads_mobile_sdk.ms0.L();
            case 3: return ads_mobile_sdk.n10.L();
            case 4: return n32.L();
            case 5: return ads_mobile_sdk.nd.L();
            case 6: return ads_mobile_sdk.o30.L();
            case 7: return ads_mobile_sdk.oc.L();
            case 8: return ads_mobile_sdk.od3.L();
            case 9: return ads_mobile_sdk.oj0.L();
            case 10: return ads_mobile_sdk.or.L();
            case 11: return ads_mobile_sdk.oz0.L();
            case 12: return ads_mobile_sdk.pg0.L();
            case 13: return ads_mobile_sdk.pp.L();
            case 14: return ads_mobile_sdk.u10.L();
            case 15: return ads_mobile_sdk.qc.L();
            case 16: return ads_mobile_sdk.rh3.L();
            case 17: return ads_mobile_sdk.sd1.L();
            case 18: return ads_mobile_sdk.sr.L();
            case 19: return ads_mobile_sdk.t10.L();
            case 20: return ads_mobile_sdk.w20.L();
            case 21: return ads_mobile_sdk.wq.L();
            case 22: return ads_mobile_sdk.ur.L();
            case 23: return ads_mobile_sdk.vh1.L();
            case 24: return ads_mobile_sdk.vq.L();
            case 25: return ads_mobile_sdk.y00.L();
            case 26: return ads_mobile_sdk.y10.L();
            case 27: return ads_mobile_sdk.wg1.L();
            case 28: return ads_mobile_sdk.wp.L();
            case 29: return ads_mobile_sdk.x00.L();
            default: return ads_mobile_sdk.md3.L();
        }
    }
}
