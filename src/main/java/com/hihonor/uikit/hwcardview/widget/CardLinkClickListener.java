/*
 * Routes a click on one of three card link text views to the matching link listener held by the
 * card builder. The clicked view is matched by reference against the three views given at
 * construction, so one instance can serve all three. A link without a listener ignores the click.
 */
package com.hihonor.uikit.hwcardview.widget;

import android.view.View;
import android.widget.TextView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

/**
 * 卡片按钮点击事件监听器
 */
public final class CardLinkClickListener implements View.OnClickListener {
    /**
     * 卡片builder
     */
    public final HwCard.Builder builder;

    /**
     * 按钮1控件
     */
    public final TextView firstView;

    /**
     * 按钮2控件
     */
    public final TextView secondView;

    /**
     * 按钮3控件
     */
    public final TextView thirdView;

    /**
     * 卡片按钮点击事件监听器的构造函数
     *
     * @param builder     卡片builder
     * @param firstView   按钮1控件
     * @param secondView  按钮2控件
     * @param thirdView   按钮3控件
     */
    public CardLinkClickListener(HwCard.Builder builder, TextView firstView, TextView secondView, TextView thirdView) {
        this.builder = builder;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final void onClick(View view) {
        // The comparison is by reference and checks the views in order first, second, third. If
        // the same view were passed twice, only the first matching branch would run.
        if (view == this.firstView) {
            if (HwCard.Builder.getFirstLinkListener(builder) != null) {
                HwCard.Builder.getFirstLinkListener(builder).onClick();
            }
        } else if (view == this.secondView) {
            if (HwCard.Builder.getSecondLinkListener(builder) != null) {
                HwCard.Builder.getSecondLinkListener(builder).onClick();
            }
        } else if (view == this.thirdView) {
            if (HwCard.Builder.getThirdLinkListener(builder) != null) {
                HwCard.Builder.getThirdLinkListener(builder).onClick();
            }
        } else {
            // Reached only when this listener is attached to a view other than the three it was
            // built with; the click is then just logged.
            HnLogger.error("HwCard", "invalid view");
        }
    }
}
