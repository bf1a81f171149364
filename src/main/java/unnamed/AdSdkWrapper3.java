/*
 * Final subclass of fr0 whose constructor only passes the hr0 host up to its superclass.
 */
package unnamed;

public final class AdSdkWrapper3 extends ads_mobile_sdk.fr0 {

    public AdSdkWrapper3(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
