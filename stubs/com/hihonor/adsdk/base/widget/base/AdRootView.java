// Stand-in for the ad SDK's ad container AdRootView (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.hihonor.adsdk.base.api.BaseExpressAdImpl;
import com.hihonor.adsdk.base.callback.DislikeItemClickListener;

/** The container an ad is bound to: a plain FrameLayout that keeps the bound ad and its listeners. */
public class AdRootView<T extends BaseExpressAdImpl> extends FrameLayout {
    protected T mAd;
    protected BaseSnackBar controller;
    private AdFlagCloseView adCloseView;
    private DislikeItemClickListener dislikeItemClickListener;

    public AdRootView(Context context) {
        this(context, null);
    }

    public AdRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void bindAd(T ad) {
        mAd = ad;
        if (controller != null) {
            controller.ad = ad;
        }
    }

    private int extendSize;

    /** How far the pressed highlight reaches past each side, in pixels (the host's row padding); kept only. */
    public void setExtendSize(int extendSize) {
        this.extendSize = extendSize;
    }

    public boolean hasAd() {
        return mAd != null;
    }

    public void release() {
        if (controller != null) {
            controller.release();
        }
        if (mAd != null) {
            mAd.release();
        }
    }

    public void setController(BaseSnackBar controller) {
        this.controller = controller;
    }

    public AdFlagCloseView getAdCloseView() {
        return adCloseView;
    }

    public void setAdCloseView(AdFlagCloseView adCloseView) {
        this.adCloseView = adCloseView;
    }

    public void setDislikeItemClickListener(DislikeItemClickListener listener) {
        this.dislikeItemClickListener = listener;
    }

    /** Clicks on these views count as clicks on the ad container. */
    public void registerViewForInteraction(java.util.List<android.view.View> views) {
        if (views == null) {
            return;
        }
        for (android.view.View view : views) {
            if (view != null && view != this) {
                view.setOnClickListener(this::triggerClick);
            }
        }
    }

    /** A click on a child counts as a click on the ad container. */
    public void triggerClick(android.view.View view) {
        performClick();
    }
}
