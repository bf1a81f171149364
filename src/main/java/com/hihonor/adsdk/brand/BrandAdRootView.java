/*
 * Container view for brand template ads. setAd accepts only BrandExpressAdImpl, binds it through
 * the AdRootView base and then asks for a new layout pass.
 */
package com.hihonor.adsdk.brand;

import com.hihonor.adsdk.picturetextad.R;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.widget.base.AdRootView;
import com.hihonor.adsdk.brand.api.BrandExpressAd;

/**
 * 品牌广告容器。
 * 用于绑定广告对象{@link BrandExpressAd} 与渲染广告。
 */
@Keep
public final class BrandAdRootView extends AdRootView<BrandExpressAdImpl> {

    public BrandAdRootView(@NonNull Context context) {
        this(context, null);
    }

    public BrandAdRootView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandAdRootView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors chain here, so every instance starts with the click type tag
        // set to 0.
        setTag(R.id.ad_common_click_type_tag, 0);
    }

    /**
     * 绑定广告数据并刷新广告视图。
     *
     * @param ad 品牌模版广告对象 {@link BrandExpressAd}
     */
    public void setAd(@NonNull final BrandExpressAd ad) {
        // Any other BrandExpressAd implementation is ignored without notice, and whatever ad was
        // bound before stays bound.
        if (!(ad instanceof BrandExpressAdImpl)) {
            return;
        }
        bindAd((BrandExpressAdImpl) ad);
        requestLayout();
    }

}
