/*
 * Final subclass of ads_mobile_sdk.fr0 whose constructor only passes its host to super.
 */
package unnamed;

public final class AdSdkWrapper2 extends ads_mobile_sdk.fr0 {

    public AdSdkWrapper2(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
