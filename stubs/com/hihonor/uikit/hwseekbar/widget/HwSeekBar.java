// Stand-in for the device maker's uikit HwSeekBar, which no registry serves: a plain AppCompatSeekBar.
package com.hihonor.uikit.hwseekbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * An AppCompatSeekBar that adds a class-name getter and builds a new generic-event detector on
 * each call.
 */
public class HwSeekBar extends AppCompatSeekBar {
    public HwSeekBar(Context context) {
        super(context);
    }

    public HwSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    public com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector createGenericEventDetector() {
        return new com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector(getContext());
    }
}
