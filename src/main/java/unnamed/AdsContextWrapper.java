/*
 * Final subclass of fr0 whose one constructor passes its hr0 argument straight to super.
 */
package unnamed;

public final class AdsContextWrapper extends ads_mobile_sdk.fr0 {
    public AdsContextWrapper(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
