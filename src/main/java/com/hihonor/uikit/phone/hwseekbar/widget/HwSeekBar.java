package com.hihonor.uikit.phone.hwseekbar.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.hihonor.uikit.phone.hwunifiedinteract.widget.HwGenericEventDetector;

/**
 * Seek bar for the phone UI kit.
 *
 */
public class HwSeekBar extends com.hihonor.uikit.hwseekbar.widget.HwSeekBar {
    /**
     * Constructor
     *
     * @param context Context
     */
    public HwSeekBar(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public HwSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public HwSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports this phone subclass's class name rather than the base widget's.
     */
    @Override
    public String getHonorWidgetName() {
        return HwSeekBar.class.getName();
    }

    /**
     * Supplies the phone kit's generic event detector in place of the base one.
     */
    @Override
    public HwGenericEventDetector createGenericEventDetector() {
        return new HwGenericEventDetector(getContext());
    }
}
