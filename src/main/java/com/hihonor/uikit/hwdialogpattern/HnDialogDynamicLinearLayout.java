/*
 * LinearLayout that shrinks its minimum height and vertical padding on displays shorter than a
 * configured height. Before each measure pass, HnDialogDynamicLayout applies either the reduced or
 * the normal sizes. The overridden setters report the values the app sets, so those values are
 * what gets restored on a tall display.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * com.hihonor.uikit.hwdialogpattern#HnDialogDynamicLinearLayout
 *
 */
public class HnDialogDynamicLinearLayout extends LinearLayout {
    /**
     * Created after the super constructor has finished, so it captures the padding and minimum
     * height that were already applied from XML.
     */
    private HnDialogDynamicLayout dynamicLayout = new HnDialogDynamicLayout(this);

    public HnDialogDynamicLinearLayout(Context context) {
        this(context, null);
    }

    public HnDialogDynamicLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnDialogDynamicLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HnDialogDynamicLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads the reduced-height and reduced-padding attributes; when an attribute is absent,
        // that adjustment stays off.
        dynamicLayout.resolveAttributes(context, attrs);
    }

    public String getHonorWidgetName(){
        return HnDialogDynamicLinearLayout.class.getName();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes must be settled before super.onMeasure measures children against them.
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
