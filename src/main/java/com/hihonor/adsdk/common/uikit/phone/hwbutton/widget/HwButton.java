/*
 * Phone-package Button that adds nothing to the shared HwButton base: each constructor passes its
 * arguments to the matching super constructor. The RemoteViews.RemoteView annotation lets
 * RemoteViews layouts inflate it.
 */
package com.hihonor.adsdk.common.uikit.phone.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;

/**
 * HwButton
 * This module provides a default style Button view. 
 */
@RemoteViews.RemoteView
public class HwButton extends com.hihonor.adsdk.common.uikit.hwbutton.widget.HwButton {

    public HwButton(Context context) {
        super(context);
    }

    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
