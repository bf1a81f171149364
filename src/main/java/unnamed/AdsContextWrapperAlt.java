/*
 * Final subclass of fr0; its only constructor forwards the hr0 argument to super unchanged.
 */
package unnamed;

public final class AdsContextWrapperAlt extends ads_mobile_sdk.fr0 {
    public AdsContextWrapperAlt(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
