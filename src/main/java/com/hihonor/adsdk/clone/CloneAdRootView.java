/*
 * Container view for clone template ads. setAd installs a fresh CloneViewController, binds a
 * CloneExpressAdImpl and requests layout. release also drops the bound ad reference.
 */
package com.hihonor.adsdk.clone;

import com.hihonor.adsdk.picturetextad.R;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.widget.base.AdRootView;
import com.hihonor.adsdk.clone.api.CloneExpressAd;
import com.hihonor.adsdk.clone.view.CloneViewController;

/**
 * 克隆广告容器。
 * 用于绑定广告对象{@link CloneExpressAd} 与渲染广告。
 */
@Keep
public final class CloneAdRootView extends AdRootView<CloneExpressAdImpl> {

    public CloneAdRootView(@NonNull Context context) {
        this(context, null);
    }

    public CloneAdRootView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloneAdRootView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so each instance gets click type tag 0.
        setTag(R.id.ad_common_click_type_tag, 0);
    }

    @Override
    public boolean hasAd() {
        return super.hasAd();
    }

    @Override
    public void release() {
        super.release();
        // Cleared after the base release so the view no longer holds on to the ad.
        mAd = null;
    }

    /**
     * 绑定广告数据并刷新广告视图。
     *
     * @param ad 克隆模版广告对象 {@link CloneExpressAd}
     */
    public void setAd(@NonNull final CloneExpressAd ad) {
        if (!(ad instanceof CloneExpressAdImpl)) {
            return;
        }
        // A new controller replaces the old one on every accepted call and is set before bindAd
        // runs. A rejected ad leaves both the controller and the binding unchanged.
        setController(new CloneViewController());
        bindAd((CloneExpressAdImpl) ad);
        // 需要再次测量绘制
        requestLayout();
    }

}
