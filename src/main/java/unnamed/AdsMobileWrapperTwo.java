/*
 * Final fr0 subclass that only forwards its hr0 host to the superclass constructor.
 */
package unnamed;

public final class AdsMobileWrapperTwo extends ads_mobile_sdk.fr0 {
    public AdsMobileWrapperTwo(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
