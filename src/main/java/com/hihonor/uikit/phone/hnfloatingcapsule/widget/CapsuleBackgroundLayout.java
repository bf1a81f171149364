package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Capsule Background Layout class
 */

public class CapsuleBackgroundLayout extends LinearLayout {
    /**
     * Constructor
     *
     * @param context a Context object
     */
    public CapsuleBackgroundLayout(Context context) {
        // Chained constructors end in the three-argument form with null attrs and a zero default
        // style.
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     */
    public CapsuleBackgroundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     * @param defStyleAttr a attribute for style
     */
    public CapsuleBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Get honor widget layout name
     *
     * @return honor widget layout name
     */
    public String getHonorWidgetName() {
        // Not an override here; subclasses override it to report their own class name.
        return CapsuleBackgroundLayout.class.getName();
    }
}
