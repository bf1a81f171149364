/*
 * Phone-package ProgressBar that adds no behavior to the shared HwProgressBar base. Each
 * constructor forwards its arguments unchanged to super, and the RemoteViews.RemoteView annotation
 * allows RemoteViews layouts to inflate it.
 */
package com.hihonor.adsdk.common.uikit.phone.hwprogressbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;

/**
 * HwProgressBar
 * This module provides a default style ProgressBar view 
 */
@RemoteViews.RemoteView
public class HwProgressBar extends com.hihonor.adsdk.common.uikit.hwprogressbar.widget.HwProgressBar {

    public HwProgressBar(Context context) {
        super(context);
    }

    public HwProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
}
