/*
 * Image view that shows the play-button drawable at a fixed square size, centred when its parent
 * is a FrameLayout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.hihonor.feed.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class PlayButtonView extends HwImageView {
    public PlayButtonView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Width and height both use the ui_32_dip dimension, converted to pixels for the current
        // display.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.ui_32_dip);
        setImageResource(com.hihonor.search.R.drawable.bg_play_btn);
        // The WRAP_CONTENT values here are replaced by the fixed size set next.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centred horizontally and vertically.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = dimensionPixelSize;
        layoutParams.height = dimensionPixelSize;
        setLayoutParams(layoutParams);
    }
}
