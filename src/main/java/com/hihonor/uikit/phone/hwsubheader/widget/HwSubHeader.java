package com.hihonor.uikit.phone.hwsubheader.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Sub header for the phone UI kit.
 *
 */
public class HwSubHeader extends com.hihonor.uikit.hwsubheader.widget.HwSubHeader {
    /**
     * Constructor
     *
     * @param context Context
     */
    public HwSubHeader(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public HwSubHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public HwSubHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports this phone subclass's class name rather than the base widget's.
     */
    @Override
    public String getHonorWidgetName() {
        return HwSubHeader.class.getName();
    }
}
