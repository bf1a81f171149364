/*
 * Ad adapter subclass that only passes its host to the base adapter constructor.
 */
package unnamed;

public final class AdsWrapper10 extends ads_mobile_sdk.AdsBaseAdapter {

    public AdsWrapper10( ads_mobile_sdk.AdsHost adsHost) {
        super(adsHost);
    }
}
