/*
 * Handles clicks on a snack-bar ad: ads with install package type 1 start a download through
 * DownloadHelper, and all others go to the base click handling.
 */
package com.hihonor.adsdk.clone.view;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.download.DownloadHelper;
import com.hihonor.adsdk.base.widget.base.BaseSnackBar;
import com.hihonor.adsdk.common.log.Logger2;

/**
 * 描述:Clone广告视图控制器
 *
 */
public class CloneViewController extends BaseSnackBar {
    private static final String TAG = "CloneViewController";

    @Override
    public void handleClick(int i) {
        BaseAd currentAd = this.ad;
        if (currentAd == null) {
            Logger2.e(TAG, "Ad is null.");
            return;
        }

        // 安装包类型为1时直接走下载流程
        if (currentAd.getInstallPkgType() == 1) {
            DownloadHelper.with(this.ad).setMode(1).start(null, 1, 0);
        } else {
            super.handleClick(i);
        }
    }

    @Override
    public void release() {
        super.release();
        // Cleared after the base release, so any later handleClick logs an error and returns
        // without acting.
        ad = null;
    }
}
