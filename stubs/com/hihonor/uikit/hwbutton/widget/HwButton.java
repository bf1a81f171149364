// Stand-in for the device maker's uikit HwButton, which no registry serves: a plain AppCompatButton.
package com.hihonor.uikit.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class HwButton extends AppCompatButton {
    public HwButton(Context context) {
        super(context);
    }

    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** Tints the waiting (loading) icon; the stand-in shows no waiting icon, so only the colour is kept. */
    public void setWaitIconColor(int color) {
        this.waitIconColor = color;
    }

    private int waitIconColor;
}
