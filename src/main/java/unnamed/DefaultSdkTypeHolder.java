/*
 * Wraps a default host instance in the ads_mobile_sdk fr0 superclass. The instance is either
 * chosen by an integer type index or supplied ready-made to the second constructor.
 */
package unnamed;

import ads_mobile_sdk.l32;

public final class DefaultSdkTypeHolder extends ads_mobile_sdk.fr0 {
    public DefaultSdkTypeHolder(int i) {
        // createHost runs as the argument to super, since a constructor can do no work before its
        // super call.
        super(createHost(i));
    }

    // Picks the default instance for the given type index.
    private static ads_mobile_sdk.hr0 createHost(int i) {
        // Indexes 1 to 29 each map to the static L() of one class. Zero, negatives and anything
        // above 29 fall to bd.L(). For example, 24 gives l32.L() and 30 gives bd.L().
        switch (i) {
            case 1:
                return ads_mobile_sdk.e10.L();
            case 2:
                return ads_mobile_sdk.e20.L();
            case 3:
                return ads_mobile_sdk.e30.L();
            case 4:
                return ads_mobile_sdk.cr.L();
            case 5:
                return ads_mobile_sdk.ec2.L();
            case 6:
                return ads_mobile_sdk.gn.L();
            case 7:
                return ads_mobile_sdk.er.L();
            case 8:
                return ads_mobile_sdk.ew0.L();
            case 9:
                return ads_mobile_sdk.p00.L();
            case 10:
                return ads_mobile_sdk.fc.L();
            case 11:
                return ads_mobile_sdk.fn.L();
            case 12:
                return ads_mobile_sdk.i00.L();
            case 13:
                return ads_mobile_sdk.i20.L();
            case 14:
                return ads_mobile_sdk.h30.L();
            case 15:
                return ads_mobile_sdk.hc.L();
            case 16:
                return ads_mobile_sdk.j10.L();
            case 17:
                return ads_mobile_sdk.j30.L();
            case 18:
                return ads_mobile_sdk.j5.L();
            case 19:
                return ads_mobile_sdk.jd3.L();
            case 20:
                return ads_mobile_sdk.jj2.L();
            case 21:
                return ads_mobile_sdk.l52.L();
            case 22:
                return ads_mobile_sdk.kr.L();
            case 23:
                return ads_mobile_sdk.r30.L();
            case 24:
                return l32.L();
            case 25:
                return ads_mobile_sdk.l82.L();
            case 26:
                return ads_mobile_sdk.ld.L();
            case 27:
                return ads_mobile_sdk.o10.L();
            case 28:
                return ads_mobile_sdk.n72.L();
            case 29:
                return ads_mobile_sdk.mc.L();
            default:
                return ads_mobile_sdk.bd.L();
        }
    }

    /**
     * Takes an hr0 built by the caller and skips the index lookup.
     */
    public DefaultSdkTypeHolder(ads_mobile_sdk.hr0 hr) {
        super(hr);
    }
}
