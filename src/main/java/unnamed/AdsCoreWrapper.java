/*
 * Subclass of ads_mobile_sdk.fr0 that only passes its hr0 host to the superclass constructor.
 */
package unnamed;

public final class AdsCoreWrapper extends ads_mobile_sdk.fr0 {
    public AdsCoreWrapper(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
