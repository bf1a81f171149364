/*
 * Clone ad object built on BaseExpressAdImpl, adding only the CloneExpressAd type.
 */
package com.hihonor.adsdk.clone;

import com.hihonor.adsdk.base.api.BaseExpressAdImpl;
import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.widget.base.BaseAdView;
import com.hihonor.adsdk.clone.api.CloneExpressAd;

/**
 * 克隆模板广告对象。
 */
public class CloneExpressAdImpl extends BaseExpressAdImpl implements CloneExpressAd {


    public CloneExpressAdImpl(BaseAdInfo ms) {
        // The loader uses this form, so its ads start without a view.
        this(null, ms);
    }

    public CloneExpressAdImpl(BaseAdView adView, BaseAdInfo baseAdInfo) {
        super(adView, baseAdInfo);
    }
}
