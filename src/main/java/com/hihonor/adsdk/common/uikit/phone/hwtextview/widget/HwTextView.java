/*
 * Phone-package TextView that keeps all behavior of the shared HwTextView base. Every constructor
 * delegates unchanged to super, and the RemoteViews.RemoteView annotation permits inflation inside
 * RemoteViews layouts.
 */
package com.hihonor.adsdk.common.uikit.phone.hwtextview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;

/**
 * HwTextView
 * This module provides a default style TextView view 
 */
@RemoteViews.RemoteView
public class HwTextView extends com.hihonor.adsdk.common.uikit.hwtextview.widget.HwTextView {

    public HwTextView(Context context) {
        super(context);
    }

    public HwTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
}
