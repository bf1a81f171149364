// Stand-in for the device maker's uikit HwCompoundEventDetector, which no registry serves: the compound (Ctrl+wheel zoom, Shift multi-select) event detector; it holds the listeners a widget sets.
package com.hihonor.uikit.hwunifiedinteract.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class HwCompoundEventDetector {
    private final Context context;

    public HwCompoundEventDetector(Context context) {
        this.context = context;
    }

    public interface OnZoomEventListener {
        boolean onZoom(float scale, MotionEvent event);
    }

    public interface OnMultiSelectListener {
        boolean onSelectContinuous(boolean negative, MotionEvent event);

        boolean onSelectDiscrete(MotionEvent event);

        boolean onCancel(MotionEvent event);
    }

    private OnZoomEventListener onZoomEventListener;
    private OnMultiSelectListener onMultiSelectListener;

    public void setOnZoomEventListener(View view, OnZoomEventListener listener) {
        this.onZoomEventListener = listener;
    }

    public void setOnMultiSelectListener(View view, OnMultiSelectListener listener) {
        this.onMultiSelectListener = listener;
    }
}
