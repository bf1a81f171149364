package unnamed;

import android.view.View;

import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;
import com.hihonor.uikit.hnblurcontentinterface.widget.HnBlurContentInterface;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;

/**
 * Forwards fast scroll changes to one of two helpers chosen at construction.
 */
public final class BlurScrollListener implements HwScrollbarView.OnFastScrollListener {
    public final int helperType;
    public final HnBlurContentInterface blurContent;
    public final View targetView;

    public BlurScrollListener(HnBlurContentInterface hnBlurContentInterface, View view, int i) {
        this.helperType = i;
        this.blurContent = hnBlurContentInterface;
        this.targetView = view;
    }

    @Override // com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView.OnFastScrollListener
    public final void onFastScrollChanged(int i, int i2, float f) {
        // Type 0 uses the pattern helper; every other value falls through to the scrollbar helper,
        // so unknown types still get a handler.
        switch (this.helperType) {
            case 0:
                HnPatternHelper.applyContentScrollProgress(this.blurContent, this.targetView, i, i2, f);
                return;
            default:
                HwScrollbarHelper.scrollContentTo(this.blurContent, this.targetView, i, i2, f);
                return;
        }
    }
}
