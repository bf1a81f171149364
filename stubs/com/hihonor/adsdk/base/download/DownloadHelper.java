// Stand-in for the ad SDK's app download helper (com.hihonor.adsdk), which no registry serves.
package com.hihonor.adsdk.base.download;

import android.content.Context;
import com.hihonor.adsdk.base.api.BaseAd;

/**
 * The download of an ad's app through the app market. Ads are not rebuilt and the market download
 * service is not present here: start() downloads nothing.
 */
public final class DownloadHelper {
    private final BaseAd ad;
    private int mode;

    private DownloadHelper(BaseAd ad) {
        this.ad = ad;
    }

    public static DownloadHelper with(BaseAd ad) {
        return new DownloadHelper(ad);
    }

    public DownloadHelper setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start(Context context, int clickType, int scene) {
    }
}
