/*
 * Final subclass that only forwards its host argument to the superclass constructor.
 */
package unnamed;

public final class AdRequestAdapter extends ads_mobile_sdk.fr0 {
    public AdRequestAdapter(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
