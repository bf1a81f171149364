/*
 * Calls b(), then passes field b, cast to f5 and null-checked by getClass(), with xc2.e to f5.B.
 */
package unnamed;

public final class AdRequestStarter extends ads_mobile_sdk.fr0 {
    public final void startAdRequest() {
        b();
        ads_mobile_sdk.f5 target = (ads_mobile_sdk.f5) this.b;
        target.getClass();
        ads_mobile_sdk.f5.B(target, ads_mobile_sdk.xc2.e);
    }

    public AdRequestStarter(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
