/*
 * Receives the result of an asynchronous URL query and hands a URL to an optional listener for a
 * fixed app name and root key. A failure, or a success with no URL, falls back to the locally
 * stored URL for the current country code and then calls onFallback with a reason. The reason is
 * "1" for a failure and "2" for an empty result. A non-empty URL is passed on as it is, and
 * onFallback is not called.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.hihonor.framework.network.grs.IQueryUrlCallBack;
import com.hihonor.search.utils.LogUtils;

public final class GrsUrlCallback implements IQueryUrlCallBack {
    public final ExposureListener onUrlReady;
    public final String grsAppName;
    public final String grsRootKey;
    public final Function1 onFallback;

    public GrsUrlCallback(Function1 onFallback, GrsUrlListener onUrlReady) {
        this.onUrlReady = onUrlReady;
        this.grsAppName = "com.hihonor.ty";
        this.grsRootKey = "ROOT";
        this.onFallback = onFallback;
    }

    @Override
    public final void onCallBackFail(int i) {
        // Logs the failure code before any fallback is tried.
        LogUtils.INSTANCE.specialLog("GrsManager", CommonUtils.concatInt("GrsManager---------->ayncGetGrsUrl onCallBackFail:", i));
        ExposureListener exposureListener = this.onUrlReady;
        if (exposureListener != null) {
            GrsManager grsManager = GrsManager.INSTANCE;
            String countryCode = AreaControl.countryCode;
            String appName = this.grsAppName;
            String rootKey = this.grsRootKey;
            // Without a listener, only onFallback runs, so onFallback must not be null on this
            // path.
            exposureListener.invoke(appName, rootKey, grsManager.readLocalUrl(appName, countryCode, rootKey));
        }
        this.onFallback.invoke("1");
    }

    @Override
    public final void onCallBackSuccess(String url) {
        ExposureListener exposureListener = this.onUrlReady;
        String rootKey = this.grsRootKey;
        String appName = this.grsAppName;
        // A null or empty URL counts as no answer and takes the local fallback.
        if (url == null || url.length() == 0) {
            if (exposureListener != null) {
                String localUrl = GrsManager.INSTANCE.readLocalUrl(appName, AreaControl.countryCode, rootKey);
                LogUtils.INSTANCE.specialLog("GrsManager", "GrsManager---------->ayncGetGrsUrl get local onCallBackSuccess:%s", url);
                exposureListener.invoke(appName, rootKey, localUrl);
            }
            this.onFallback.invoke("2");
        } else if (exposureListener != null) {
            exposureListener.invoke(appName, rootKey, url);
        }
        // This log runs on every success, including the empty case handled above.
        LogUtils.INSTANCE.specialLog("GrsManager", "GrsManager---------->ayncGetGrsUrl onCallBackSuccess:%s", url);
    }
}
