/*
 * Final ads adapter that passes its AdsHost straight to the SDK base adapter unchanged.
 */
package unnamed;

import ads_mobile_sdk.AdsBaseAdapter;
import ads_mobile_sdk.AdsHost;

public final class BaseAdsWrapper extends AdsBaseAdapter {

    public BaseAdsWrapper(AdsHost adsHost) {
        super(adsHost);
    }

}
