/*
 * Passes its host to the fr0 superclass constructor and adds nothing else.
 */
package unnamed;

public final class AdsSdkWrapper10 extends ads_mobile_sdk.fr0 {
    public AdsSdkWrapper10(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
