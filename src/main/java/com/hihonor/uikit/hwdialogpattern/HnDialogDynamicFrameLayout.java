/*
 * FrameLayout whose minimum height and vertical padding switch to smaller values on short
 * displays. Each measure pass first asks its HnDialogDynamicLayout to apply the normal or reduced
 * sizes. Every setMinimumHeight, setPadding or setPaddingRelative call is forwarded to it, so it
 * keeps the latest values set by the app as the normal ones to restore.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * com.hihonor.uikit.hwdialogpattern#HnDialogDynamicFrameLayout
 *
 */
public class HnDialogDynamicFrameLayout extends FrameLayout {
    /**
     * Built during field initialization, which runs after the super constructor has applied the
     * XML padding and minimum height, so those become the starting normal values.
     */
    private HnDialogDynamicLayout dynamicLayout = new HnDialogDynamicLayout(this);

    public HnDialogDynamicFrameLayout(Context context) {
        this(context, null);
    }

    public HnDialogDynamicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnDialogDynamicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HnDialogDynamicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        dynamicLayout.resolveAttributes(context, attrs);
    }

    public String getHonorWidgetName(){
        return HnDialogDynamicFrameLayout.class.getName();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs before super.onMeasure so the chosen minimum height and padding already count in
        // this same pass.
        dynamicLayout.determineHostSize();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        super.setMinimumHeight(minHeight);
        dynamicLayout.updateHostMinimumHeight(minHeight);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        dynamicLayout.updateHostPadding(top, bottom);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        dynamicLayout.updateHostPadding(top, bottom);
    }

}
