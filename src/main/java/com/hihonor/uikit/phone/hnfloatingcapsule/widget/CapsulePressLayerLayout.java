package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Capsule Press Layer Layout class
 */

public class CapsulePressLayerLayout extends LinearLayout {
    /**
     * Constructor
     *
     * @param context a Context object
     */
    public CapsulePressLayerLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     */
    public CapsulePressLayerLayout(Context context, AttributeSet attrs) {
        // Chained constructors end in the three-argument form with null attrs and a zero default
        // style.
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     * @param defStyleAttr a attribute for style
     */
    public CapsulePressLayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Get honor widget layout name
     *
     * @return honor widget layout name
     */
    public String getHonorWidgetName() {
        // Not an override here; it only reports this class name.
        return CapsulePressLayerLayout.class.getName();
    }
}
