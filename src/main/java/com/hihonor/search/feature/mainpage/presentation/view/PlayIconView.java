/*
 * Image view that draws the bg_play_btn drawable, with FrameLayout layout params fixed in its
 * constructor.
 */
package com.hihonor.search.feature.mainpage.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * Play icon centred in a FrameLayout parent, sized 32dp square.
 */
public final class PlayIconView extends HwImageView {
    public PlayIconView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.ui_32_dip);
        setImageResource(R.drawable.bg_play_btn);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The ui_32_dip size replaces both WRAP_CONTENT values, so the drawable's own size does
        // not set the view's size.
        layoutParams.width = dimensionPixelSize;
        layoutParams.height = dimensionPixelSize;
        setLayoutParams(layoutParams);
    }
}
