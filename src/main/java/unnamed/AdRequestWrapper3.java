/*
 * Adapter subclass that only hands its host on to the ads SDK base adapter.
 */
package unnamed;

public final class AdRequestWrapper3 extends ads_mobile_sdk.AdsBaseAdapter {

    public AdRequestWrapper3(ads_mobile_sdk.AdsHost host) {
        super(host);
    }

}
