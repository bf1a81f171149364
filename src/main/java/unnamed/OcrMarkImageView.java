/*
 * Image view that shows the OCR mark icon as a fixed-size square badge in the bottom end corner of
 * a FrameLayout parent. The constructor sets the icon and installs its own layout params, sized
 * from one dimension resource and inset from both edges by another.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class OcrMarkImageView extends HwImageView {
    public OcrMarkImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip);
        setImageResource(R.mipmap.ic_ocr_mark);
        // The MATCH_PARENT and WRAP_CONTENT values are overwritten below by the square size, so
        // only the gravity, sizes and margins set afterwards take effect.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // BOTTOM | END pins the mark to the bottom end corner.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams.width = dimensionPixelSize2;
        layoutParams.height = dimensionPixelSize2;
        layoutParams.bottomMargin = dimensionPixelSize;
        // setMarginEnd keeps the gap on the end side in right-to-left layouts as well.
        layoutParams.setMarginEnd(dimensionPixelSize);
        setLayoutParams(layoutParams);
    }
}
