/*
 * Calls the builder's secondary listener on every click, whatever view was clicked. The builder
 * must already hold a secondary listener, because the result is called directly.
 */
package com.hihonor.uikit.hwcardview.widget;

import android.view.View;

/**
 * 忽略按钮点击事件监听器
 */
public final class NeutralButtonClickListener implements View.OnClickListener {
    /**
     * Builder类
     */
    public final HwCard.Builder builder;

    /**
     * 忽略按钮点击事件监听器
     *
     * @param builder Builder类
     */
    public NeutralButtonClickListener(HwCard.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        HwCard.Builder.getSecondaryListener(this.builder).onClick();
    }
}
