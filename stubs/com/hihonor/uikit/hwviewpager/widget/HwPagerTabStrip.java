// Stand-in for the device maker's uikit HwPagerTabStrip, which no registry serves: a plain strip that keeps the pager its arrows step (PageStepClickListener moves it one page back or on).
package com.hihonor.uikit.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HwPagerTabStrip extends LinearLayout {
    public HwViewPager viewPager;

    public HwPagerTabStrip(Context context) {
        super(context);
    }

    public HwPagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
