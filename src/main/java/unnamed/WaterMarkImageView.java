package unnamed;

import android.content.Context;
import android.util.AttributeSet;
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
        setId(R.id.iv_water_mark);
        // Fills the width, wraps the height and centers itself (gravity 17) in a FrameLayout
        // parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        // Shown at 60 percent of its laid-out size in both directions.
        setScaleX(0.6f);
        setScaleY(0.6f);
        setImageResource(R.mipmap.watermark);
    }
}
