// Stand-in for the device maker's uikit HwScrollbarView, which no registry serves: a fast-scroll bar view bound to a scrollable view.
package com.hihonor.uikit.hwscrollbarview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HwScrollbarView extends View {
    public HwScrollbarView(Context context) {
        super(context);
    }

    public HwScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwScrollbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** Told when the bar is dragged: the position and offset to scroll to, and the progress 0..1. */
    public interface OnFastScrollListener {
        void onFastScrollChanged(int position, int offset, float progress);
    }

    private View scrollableView;
    private OnFastScrollListener onFastScrollListener;

    public void setScrollableView(View view) {
        this.scrollableView = view;
    }

    /** needAdapt: the bar adapts its size to the scrollable view (nothing to adapt here). */
    public void setScrollableView(View view, boolean needAdapt) {
        setScrollableView(view);
    }

    /** The bound view scrolled: the bar redraws at its new place. */
    public void onScrollChanged(View scrollableView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        invalidate();
    }

    public View getScrollableView() {
        return scrollableView;
    }

    public void setOnFastScrollListener(OnFastScrollListener listener) {
        this.onFastScrollListener = listener;
    }
}
