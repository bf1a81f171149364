/*
 * Image view that shows the OCR mark drawable as a square badge in the bottom-end corner of a
 * FrameLayout parent. Its side is the ui_16_dip dimension, and its bottom and end margins both use
 * magic_dimens_element_horizontal_small, so the badge is inset equally from both edges.
 */
package com.hihonor.search.feature.mainpage.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class OcrMarkView extends HwImageView {
    public OcrMarkView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip);
        setImageResource(R.mipmap.ic_ocr_mark);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The width and height set next replace the MATCH_PARENT and WRAP_CONTENT passed to the constructor.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams.width = dimensionPixelSize2;
        layoutParams.height = dimensionPixelSize2;
        layoutParams.bottomMargin = dimensionPixelSize;
        // The end margin follows layout direction, so in right-to-left layouts the inset is on the
        // left.
        layoutParams.setMarginEnd(dimensionPixelSize);
        setLayoutParams(layoutParams);
    }
}
