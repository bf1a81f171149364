/*
 * Top-level sleeve container for two cards laid side by side in a horizontal row. Its children are
 * read by index: the child at 0 holds the secondary card and the child at 1 the main card, and the
 * adapter scales and fills both during binding.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;

/**
 * 双列卡套棵顶层容器
 */
public class HnTwoCardsSleeveContainerView extends HnSleeveContainerView {
    private static final String TAG4 = "HnTwoCardsSleeveContainerView";

    @Override
    public String toString() {
        return "双卡卡套@主卡@" + getMainContainerView() + " 副卡@" + getSecondaryContainerView();
    }

    public HnTwoCardsSleeveContainerView(Context context) {
        super(context);
    }

    public HnTwoCardsSleeveContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    public HnTwoCardsSleeveContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }

    public HnTwoCardsSleeveContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initOrientation();
    }

    /**
     * Called from the constructors that take attributes, which are the ones used when inflating
     * from a layout; the single-argument constructor keeps LinearLayout's default orientation.
     */
    private void initOrientation() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public HnStackItemContainerView getMainContainerView() {
        // Index 1 is the main card, so the main card comes second in the row; a missing or
        // differently typed child logs and gives null.
        View child = getChildAt(1);
        if (child instanceof HnStackItemContainerView) {
            return (HnStackItemContainerView) child;
        }
        Log.e(TAG4, "getMainContainerView is null!");
        return null;
    }

    @Override
    public HnStackItemContainerView getSecondaryContainerView() {
        View child = getChildAt(0);
        if (child instanceof HnStackItemContainerView) {
            return (HnStackItemContainerView) child;
        }
        Log.e(TAG4, "getSecondaryContainerView is null!");
        return null;
    }
}
