/*
 * Phone-package progress button whose constructors only forward to the shared HwProgressButton
 * base. Unlike the sibling HwButton, HwProgressBar and HwTextView, it carries no
 * RemoteViews.RemoteView annotation.
 */
package com.hihonor.adsdk.common.uikit.phone.hwprogressbutton.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * HwProgressButton
  * This module provides a default style ProgressButton view 
 */
public class HwProgressButton extends com.hihonor.adsdk.common.uikit.hwprogressbutton.widget.HwProgressButton {

    public HwProgressButton(Context context) {
        super(context);
    }

    public HwProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
