package com.hihonor.adsdk.brand.api;

import androidx.annotation.Keep;

import com.hihonor.adsdk.base.api.BaseExpressAd;

/*
 * 品牌广告对象。
 */
@Keep
public interface BrandExpressAd extends BaseExpressAd {

}
