package unnamed;

import ads_mobile_sdk.AdsBaseAdapter;
import ads_mobile_sdk.AdsHost;

/**
 * Adds nothing to AdsBaseAdapter; it only passes the AdsHost to the superclass constructor.
 */
public final class SdkRequestWrapper2 extends AdsBaseAdapter {
    public SdkRequestWrapper2(AdsHost adsHost) {
        super(adsHost);
    }
}
