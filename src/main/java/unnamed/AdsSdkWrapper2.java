/*
 * Passes the given hr0 argument straight to the fr0 superclass constructor and adds nothing else.
 */
package unnamed;

public final class AdsSdkWrapper2 extends ads_mobile_sdk.fr0 {
    public AdsSdkWrapper2(ads_mobile_sdk.hr0 adsWrapper) {
        super(adsWrapper);
    }
}
