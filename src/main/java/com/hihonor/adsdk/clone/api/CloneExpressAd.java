package com.hihonor.adsdk.clone.api;

import androidx.annotation.Keep;

import com.hihonor.adsdk.base.api.BaseExpressAd;

/**
 * 描述:Clone模板广告
 *
 */
@Keep
public interface CloneExpressAd extends BaseExpressAd {

}
