// Stand-in for the device maker's uikit HwSwitch, which no registry serves: a plain SwitchCompat.
package com.hihonor.uikit.hwswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.SwitchCompat;

public class HwSwitch extends SwitchCompat {
    public HwSwitch(Context context) {
        super(context);
    }

    public HwSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float thumbPosition;

    /** The thumb's position, 0 (off) to 1 (on), as the switch's thumb animation left it. */
    public static float a(HwSwitch hwSwitch) {
        return hwSwitch.thumbPosition;
    }

    /** Moves the thumb to position (0 off to 1 on) and redraws. */
    public static void a(HwSwitch hwSwitch, float position) {
        hwSwitch.thumbPosition = position;
        hwSwitch.invalidate();
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }
}
