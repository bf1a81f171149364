/*
 * Image view that shows the watermark image with a fixed id. It is laid out across its FrameLayout
 * parent and drawn at 60 percent size.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * 文件名: WaterMarkImageView
 * 描述: 水印布局
 *
 */
public final class WaterMarkImageView extends HwImageView {
    public WaterMarkImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Every instance gets the same id, so a lookup by that id finds the first match in the
        // hierarchy.
        setId(R.id.iv_water_mark);
        // Fills the width, wraps the height and centers itself in a FrameLayout
        // parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        // Scaling affects only drawing, about the view's pivot; layout still reserves the full
        // width and the wrapped height.
        setScaleX(0.6f);
        setScaleY(0.6f);
        setImageResource(R.mipmap.watermark);
    }
}
