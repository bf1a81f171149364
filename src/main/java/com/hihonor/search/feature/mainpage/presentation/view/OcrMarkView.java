package com.hihonor.search.feature.mainpage.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * Small OCR badge pinned to the bottom end corner of a FrameLayout parent.
 */
public final class OcrMarkView extends HwImageView {
    public OcrMarkView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip);
        setImageResource(R.mipmap.ic_ocr_mark);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // 8388693 is Gravity.BOTTOM | Gravity.END; the width and height set next replace the -1
        // and -2 passed to the constructor.
        layoutParams.gravity = 8388693;
        layoutParams.width = dimensionPixelSize2;
        layoutParams.height = dimensionPixelSize2;
        layoutParams.bottomMargin = dimensionPixelSize;
        layoutParams.setMarginEnd(dimensionPixelSize);
        setLayoutParams(layoutParams);
    }
}
