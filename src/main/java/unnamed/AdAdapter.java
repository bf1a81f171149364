/*
 * Contract for an ad adapter: set and read response info, load through a Kotlin Continuation,
 * report version info, and destroy.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AdAdapter {

    void setResponseInfo(AdResponseInfo responseInfo);

    Object loadAd(Continuation $completion);

    AdResponseInfo getResponseInfo();

    ads_mobile_sdk.e83 getVersionInfo();

    ads_mobile_sdk.w0 getSdkVersionInfo();

    void destroy();
}
