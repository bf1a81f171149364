/*
 * Adds nothing to fr0; its constructor only passes the hr0 host up.
 */
package unnamed;

public final class AdsWrapper extends ads_mobile_sdk.fr0 {
    public AdsWrapper(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
