/*
 * Calls the builder's primary listener on every click, whatever view was clicked. The builder must
 * already hold a primary listener, because the result is called directly.
 */
package com.hihonor.uikit.hwcardview.widget;

import android.view.View;

/**
 * 确认按钮点击事件监听器
 */
public final class PositiveButtonClickListener implements View.OnClickListener {
    /**
     * Builder类
     */
    public final HwCard.Builder builder;

    /**
     * 确认按钮点击事件监听器
     *
     * @param builder Builder类
     */
    public PositiveButtonClickListener(HwCard.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        HwCard.Builder.getPrimaryListener(this.builder).onClick();
    }
}
