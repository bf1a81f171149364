/*
 * Final fr0 subclass whose constructor passes the given hr0 host straight up.
 */
package unnamed;

public final class AdsMobileWrapperOne extends ads_mobile_sdk.fr0 {
    public AdsMobileWrapperOne(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
