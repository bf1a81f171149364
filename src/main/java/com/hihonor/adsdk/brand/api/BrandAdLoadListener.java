package com.hihonor.adsdk.brand.api;

import androidx.annotation.Keep;

import com.hihonor.adsdk.base.callback.BaseListener;

import java.util.List;

/**
 * 品牌模板广告加载监听器。
 */
@Keep
public interface BrandAdLoadListener extends BaseListener {

    /**
     * 广告加载成功。
     *
     * @param brandExpressAd   广告数据对象结果集 @{@link BrandExpressAd}
     */
    void onAdLoaded(List<BrandExpressAd> brandExpressAd);
}
