/*
 * ScrollView that uses a smaller minimum height and vertical padding when the display is shorter
 * than a configured height. Each constructor builds the HnDialogDynamicLayout after its super
 * call. onMeasure applies the sizes before measuring. The overridden setters keep the helper's
 * normal values in step with what the app sets, while the helper's own adjustments are not
 * recorded as normal values.
 */
package com.hihonor.uikit.hwdialogpattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * com.hihonor.uikit.hwdialogpattern#HnDialogDynamicScrollView
 *
 */
public class HnDialogDynamicScrollView extends ScrollView {
    /**
     * Assigned in initDynamicLayout rather than at declaration, once the ScrollView constructor
     * has applied XML padding and minimum height.
     */
    private HnDialogDynamicLayout dynamicLayout;

    public HnDialogDynamicScrollView(Context context) {
        super(context);
        initDynamicLayout(context, null);
    }

    public HnDialogDynamicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDynamicLayout(context, attrs);
    }

    public HnDialogDynamicScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDynamicLayout(context, attrs);
    }

    public HnDialogDynamicScrollView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDynamicLayout(context, attrs);
    }

    /**
     * Creating the helper first lets it snapshot the current normal sizes; resolveAttributes then
     * reads the reduced values, leaving an adjustment off when its attribute is missing.
     */
    private void initDynamicLayout(Context context, AttributeSet attrs){
        dynamicLayout = new HnDialogDynamicLayout(this);
        dynamicLayout.resolveAttributes(context, attrs);
    }

    public String getHonorWidgetName(){
        return HnDialogDynamicScrollView.class.getName();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Applies the short-display or normal sizes so this measure pass already uses them.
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
