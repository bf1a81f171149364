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

    public interface OnFastScrollListener {
        void onFastScrollChanged(View scrollableView, int x, int y);
    }

    private View scrollableView;
    private OnFastScrollListener onFastScrollListener;

    public void setScrollableView(View view) {
        this.scrollableView = view;
    }

    public View getScrollableView() {
        return scrollableView;
    }

    public void setOnFastScrollListener(OnFastScrollListener listener) {
        this.onFastScrollListener = listener;
    }
}
