/*
 * Subclass of ads_mobile_sdk.fr0 that only hands its host to the superclass.
 */
package unnamed;

public final class AdsSdkWrapper5 extends ads_mobile_sdk.fr0 {

    public AdsSdkWrapper5(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
