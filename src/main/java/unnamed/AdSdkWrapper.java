/*
 * Passes the given hr0 host straight to the fr0 superclass constructor and adds nothing else.
 */
package unnamed;

public final class AdSdkWrapper extends ads_mobile_sdk.fr0 {
    public AdSdkWrapper(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
