/*
 * Passes the host straight to the superclass and adds nothing.
 */
package unnamed;

public final class AdsWrapper9 extends ads_mobile_sdk.fr0 {
    public AdsWrapper9(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
