/*
 * Adds no behavior of its own; only passes the host to the superclass constructor.
 */
package unnamed;

public final class AdsViewWrapper extends ads_mobile_sdk.fr0 {
    public AdsViewWrapper(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
