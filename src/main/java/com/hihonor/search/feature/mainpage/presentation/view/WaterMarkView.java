/*
 * Image view that shows the watermark drawable centred in a FrameLayout parent at 0.6 scale on
 * both axes, with its id set to iv_water_mark.
 */
package com.hihonor.search.feature.mainpage.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class WaterMarkView extends HwImageView {
    public float scale = 0.6f;

    public WaterMarkView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setId(R.id.iv_water_mark);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        // Scale is applied once here, so changing the scale field later does not by itself rescale
        // the view.
        setScaleX(this.scale);
        setScaleY(this.scale);
        setImageResource(R.mipmap.watermark);
    }
}
