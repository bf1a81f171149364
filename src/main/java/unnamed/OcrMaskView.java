package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * The mask PhotosResultView lays over a photo whose text was recognized (showOcr): a translucent
 * dark layer filling the thumbnail's FrameLayout slot, so such photos stand apart from the others.
 */
public final class OcrMaskView extends HwImageView {
    public OcrMaskView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setBackgroundColor(0x33000000);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
