/*
 * Root view of each sleeve list item: its first child is expected to be a HnSleeveContainerView,
 * which the adapter adds during binding and the layout manager reads back in layoutNormal. The
 * container getters delegate through that child and return null when it is absent.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;

/**
 * viewHolder Item的顶层容器
 */
public class HnSleeveVhView extends LinearLayout {
    private static final String TAG = "HnSleeveVhContainerView";

    /**
     * Describes the item by its container when one is attached and falls back to the default text
     * otherwise.
     */
    @Override
    public String toString() {
        if (getSleeveContainerView() != null) {
            return "HnSleeveVhView " + getSleeveContainerView().toString();
        }
        return super.toString();
    }

    public HnSleeveVhView(Context context) {
        super(context);
    }

    public HnSleeveVhView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnSleeveVhView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HnStackItemContainerView getMainContainerView() {
        if (getSleeveContainerView() == null) {
            return null;
        }
        return getSleeveContainerView().getMainContainerView();
    }

    public HnStackItemContainerView getSecondaryContainerView() {
        if (getSleeveContainerView() == null) {
            return null;
        }
        return getSleeveContainerView().getSecondaryContainerView();
    }

    public HnSleeveContainerView getSleeveContainerView() {
        // Only index 0 is checked; a missing or differently typed child logs a warning and returns
        // null, so the delegating getters return null too.
        View child = getChildAt(0);
        if (child instanceof HnSleeveContainerView) {
            return (HnSleeveContainerView) child;
        }
        HnLogger.warning(TAG, "getSleeveContainerView is null!");
        return null;
    }

    /**
     * Forces exact sizes from both specs, as HnSleeveContainerView does, so the root fills the
     * space its parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }
}
