/*
 * Brand ad object built on BaseExpressAdImpl, adding no behaviour beyond the BrandExpressAd type.
 */
package com.hihonor.adsdk.brand;

import com.hihonor.adsdk.base.api.BaseExpressAdImpl;
import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.widget.base.BaseAdView;
import com.hihonor.adsdk.brand.api.BrandExpressAd;

/**
 * 品牌模板广告对象。
 */
public class BrandExpressAdImpl extends BaseExpressAdImpl implements BrandExpressAd{

    public BrandExpressAdImpl(BaseAdInfo baseAdInfo) {
        // The loader uses this form, so the ads it creates start with no view.
        this(null, baseAdInfo);
    }

    public BrandExpressAdImpl(BaseAdView adView, BaseAdInfo baseAdInfo) {
        super(adView, baseAdInfo);
    }
}
