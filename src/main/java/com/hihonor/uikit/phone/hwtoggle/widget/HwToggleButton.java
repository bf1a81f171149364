package com.hihonor.uikit.phone.hwtoggle.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Provide Button with toggle function.
 *
 */
public class HwToggleButton extends com.hihonor.uikit.hwtoggle.widget.HwToggleButton {
    /**
     * Creates a new instance of HwToggleButton.
     *
     * @param context Context
     */
    public HwToggleButton(Context context) {
        super(context);
    }

    /**
     * Creates a new instance of HwToggleButton.
     *
     * @param context Context
     * @param attrs The attribute of the XML label to which it is bound
     */
    public HwToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public HwToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports this phone subclass's class name rather than the base widget's.
     */
    @Override
    public String getHonorWidgetName() {
        return HwToggleButton.class.getName();
    }

}
