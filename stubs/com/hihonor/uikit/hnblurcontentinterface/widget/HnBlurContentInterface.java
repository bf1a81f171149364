// Stand-in for the device maker's uikit HnBlurContentInterface, which no registry serves: the contract of a scrollable content view under a blur pattern.
package com.hihonor.uikit.hnblurcontentinterface.widget;

import com.hihonor.uikit.hwrecyclerview.widget.HwOnOverScrollListener;

public interface HnBlurContentInterface {
    void scrollViewBy(int x, int y);

    int computeViewHorizontalScrollOffset();

    int computeViewVerticalScrollOffset();

    void setViewOverScrollListenerForScrollBar(HwOnOverScrollListener listener);
}
