// Stand-in for the device maker's uikit HnBlurHeaderFrameLayoutListener, which no registry serves: the listener a blur pattern header is told of padding, scrollbar and search-view changes by.
package com.hihonor.uikit.hnblurcontentinterface.widget;

import android.graphics.Rect;
import android.view.View;

public interface HnBlurHeaderFrameLayoutListener {
    void aroundPaddingChange(Rect aroundPadding);

    void setScrollbarView(View scrollbarView);

    void searchViewLayoutChange();
}
