/*
 * Builds a PictureTextAdView that wraps its content in both directions and binds the given ad to
 * it.
 */
package com.hihonor.adsdk.picturetextad;

import android.content.Context;
import android.view.ViewGroup;

import com.hihonor.adsdk.base.api.BaseAd;

/**
 * 用于创建AdView
 */
public final class PictureTextAdViewFactory {
    private static String TAG = "PictureTextAdViewFactory";

    /**
     * 创建AdView
     *
     * @param context 前端上下文
     * @param baseAd  广告对象
     * @return 返回创建后的AdView
     */
    public static PictureTextAdView createView(Context context,
                                               BaseAd baseAd) {
        PictureTextAdView baseAdView = new PictureTextAdView(context);
        baseAdView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // The ad is bound after the layout params are set, and the view is returned ready to add
        // to a parent.
        baseAdView.setAd(baseAd);
        return baseAdView;
    }
}
