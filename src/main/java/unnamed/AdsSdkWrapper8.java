/*
 * Final subclass of ads_mobile_sdk.fr0 whose constructor only passes the host to the superclass.
 */
package unnamed;

public final class AdsSdkWrapper8 extends ads_mobile_sdk.fr0 {
    public AdsSdkWrapper8(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }

}
