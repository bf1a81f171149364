/*
 * Top-level sleeve container for a single card: its only child, at index 0, is the main card
 * container, and there is never a secondary one. The adapter places it inside a
 * HnOneCardSleeveVhView and adds the master card view to the container returned by
 * getMainContainerView.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;

/**
 * 单列卡套棵顶层容器
 */
public class HnOneCardSleeveContainerView extends HnSleeveContainerView {
    private static final String TAG2 = "HnOneCardSleeveContainerView";

    @Override
    public String toString() {
        return "单卡卡套@" + getMainContainerView();
    }

    public HnOneCardSleeveContainerView(Context context) {
        super(context);
    }

    public HnOneCardSleeveContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnOneCardSleeveContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HnOneCardSleeveContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Reads the child instead of the inherited field, so setMainContainerView has no effect here;
     * a missing or differently typed first child logs an error and yields null.
     */
    @Override
    public HnStackItemContainerView getMainContainerView() {
        // 单列卡套里只有一层
        View child = getChildAt(0);
        if (child instanceof HnStackItemContainerView) {
            return (HnStackItemContainerView) child;
        }
        HnLogger.error(TAG2, "getMainContainerView is null!");
        return null;
    }

    @Override
    public HnStackItemContainerView getSecondaryContainerView() {
        return null;
    }
}
