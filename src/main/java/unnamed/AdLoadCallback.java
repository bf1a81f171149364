/*
 * Ad-loading contract: requestAd reports through an AdLoadListener, createAd returns a
 * ValueConverter, and onEvent does nothing unless overridden.
 */
package unnamed;

import ads_mobile_sdk.mt2;
import ads_mobile_sdk.q33;
import ads_mobile_sdk.w0;

public interface AdLoadCallback {
    ValueConverter createAd(mt2 adRequest, w0 adContext2, Object obj);

    void requestAd(mt2 adRequest, w0 adContext2, AdLoadListener adLoadListener, q33 adInfo);

    public default void onEvent(SdkComponentProvider sdkComponentProvider) {
    }

}
