/*
 * Final subclass that only forwards its host to the superclass constructor.
 */
package unnamed;

public final class AdRequestWrapper extends ads_mobile_sdk.fr0 {
    public AdRequestWrapper(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
