/*
 * Forwards a click on any view to the wrapped image view by calling its performClick, so that
 * view's own click handling runs. A null image view makes the click a no-op.
 */
package com.hihonor.uikit.hwcardview.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 卡片按钮点击事件委托类
 */
public final class ImageViewClickDelegate implements View.OnClickListener {
    /**
     * Image按钮
     */
    public final AppCompatImageView imageView;

    /**
     * 卡片按钮点击事件委托构造函数
     *
     * @param imageView 按钮控件
     */
    public ImageViewClickDelegate(AppCompatImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.performClick();
        }
    }
}
