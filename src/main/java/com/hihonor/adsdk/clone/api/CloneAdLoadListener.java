package com.hihonor.adsdk.clone.api;

import androidx.annotation.Keep;

import com.hihonor.adsdk.base.callback.BaseListener;

import java.util.List;

/**
 * 描述:Clone广告加载监听器
 *
 */
@Keep
public interface CloneAdLoadListener extends BaseListener {

    /**
     * 广告加载完成
     *
     * @param list List<CloneExpressAd>
     */
    void onAdLoaded(List<CloneExpressAd> list);

}
