/*
 * Adapter that passes its host unchanged to AdsBaseAdapter and adds nothing.
 */
package unnamed;

import ads_mobile_sdk.AdsBaseAdapter;
import ads_mobile_sdk.AdsHost;

public final class AdLoaderWrapper2 extends AdsBaseAdapter {
    public AdLoaderWrapper2(AdsHost adsHost) {
        super(adsHost);
    }
}
