/*
 * Adds no behavior; the constructor only forwards the host to the superclass.
 */
package unnamed;

public final class AdsConfigWrapper extends ads_mobile_sdk.fr0 {
    public AdsConfigWrapper(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
