/*
 * Base sleeve container, a LinearLayout that holds one or two HnStackItemContainerView children
 * for the main and secondary cards. In this class the getters return fields filled by the setters,
 * while the one-card and two-card subclasses override the getters to read their children by index.
 * The layout manager reads both getters to reset container alpha, and the adapter attaches these
 * containers to item roots.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;

/**
 * 卡套最顶层容器
 */
public class HnSleeveContainerView extends LinearLayout {
    private static final String TAG = "HnSleeveContainerView";

    /**
     * 主卡容器
     */
    public HnStackItemContainerView mMainContainerView;

    /**
     * 副卡容器 （单张卡时此项为空）
     */
    public HnStackItemContainerView mSecondaryContainerView;

    /**
     * constructor
     *
     * @param context context
     */
    public HnSleeveContainerView(Context context) {
        super(context);
    }

    /**
     * constructor
     *
     * @param context context
     * @param attrs attrs
     */
    public HnSleeveContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * constructor
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public HnSleeveContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * constructor
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     * @param defStyleRes defStyleRes
     */
    public HnSleeveContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HnStackItemContainerView getMainContainerView() {
        return mMainContainerView;
    }

    public HnStackItemContainerView getSecondaryContainerView() {
        return mSecondaryContainerView;
    }

    public void updateBackground() {
    }
    public void updateBackground(boolean isBackground) {
    }

    /**
     * Turns both incoming specs into EXACTLY with the same sizes, so the container always takes
     * the full size offered; for example an AT_MOST spec of 800 px becomes exactly 800 px, which
     * matches the MATCH_PARENT params the adapter sets.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }


    /**
     * Only the base getters read this value; subclasses that override getMainContainerView ignore
     * it.
     */
    public void setMainContainerView(HnStackItemContainerView mainContainerView) {
        this.mMainContainerView = mainContainerView;
    }

    public void setSecondaryContainerView(HnStackItemContainerView secondaryContainerView) {
        this.mSecondaryContainerView = secondaryContainerView;
    }
}
