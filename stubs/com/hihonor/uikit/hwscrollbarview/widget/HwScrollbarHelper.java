// Stand-in for the device maker's uikit HwScrollbarHelper, which no registry serves: scrolls a blur content view to where its fast-scroll bar is dragged.
package com.hihonor.uikit.hwscrollbarview.widget;

import android.view.View;

import com.hihonor.uikit.hnblurcontentinterface.widget.HnBlurContentInterface;

public final class HwScrollbarHelper {
    private HwScrollbarHelper() {
    }

    /** Scrolls the content so that its scroll offset becomes (x, y). */
    public static void scrollContentTo(HnBlurContentInterface content, View view, int x, int y, float progress) {
        content.scrollViewBy(x - content.computeViewHorizontalScrollOffset(),
                y - content.computeViewVerticalScrollOffset());
    }
}
