// Stand-in for the device maker's uikit HwGenericEventDetector, which no registry serves: the generic-motion (mouse wheel, crown) event detector; it holds the listeners a widget sets and hands wheel scrolls to them.
package com.hihonor.uikit.hwunifiedinteract.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class HwGenericEventDetector {
    private final Context context;

    public HwGenericEventDetector(Context context) {
        this.context = context;
    }

    public interface OnScrollListener {
        boolean onScrollBy(float deltaX, float deltaY, MotionEvent event);
    }

    public interface OnChangeProgressListener {
        boolean onChangeProgress(int value, int time, MotionEvent event);
    }

    public interface OnChangePageListener {
        boolean onChangePage(float delta, MotionEvent event);
    }

    private OnScrollListener onScrollListener;
    private OnChangeProgressListener onChangeProgressListener;
    private OnChangePageListener onChangePageListener;

    public void setOnScrollListener(View view, OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setOnChangeProgressListener(View view, OnChangeProgressListener listener) {
        this.onChangeProgressListener = listener;
    }

    public void setOnChangePageListener(View view, OnChangePageListener listener) {
        this.onChangePageListener = listener;
    }

    /** Hands a mouse-wheel scroll to the scroll listener; returns whether it was consumed. */
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_SCROLL) {
            return false;
        }
        float v = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
        float h = event.getAxisValue(MotionEvent.AXIS_HSCROLL);
        if (onScrollListener != null) {
            return onScrollListener.onScrollBy(h, -v, event);
        }
        if (onChangePageListener != null) {
            return onChangePageListener.onChangePage(v, event);
        }
        if (onChangeProgressListener != null) {
            return onChangeProgressListener.onChangeProgress((int) v, 0, event);
        }
        return false;
    }
}
