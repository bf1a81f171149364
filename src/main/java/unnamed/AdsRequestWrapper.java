/*
 * Final AdsBaseAdapter subclass that only passes its host to the base constructor.
 */
package unnamed;

public final class AdsRequestWrapper extends ads_mobile_sdk.AdsBaseAdapter {
    public AdsRequestWrapper(ads_mobile_sdk.AdsHost host) {
        super(host);
    }
}
