// Stand-in for the device maker's uikit HwViewPager, which no registry serves: an androidx ViewPager that can be locked against swiping.
package com.hihonor.uikit.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class HwViewPager extends ViewPager {
    private boolean scrollable = true;

    public HwViewPager(Context context) {
        super(context);
    }

    public HwViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    /** The adapter, when it is a HwPagerAdapter (the adapters the app sets on this pager are). */
    @Override
    public HwPagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof HwPagerAdapter ? (HwPagerAdapter) adapter : null;
    }

    /** Sets a HwPagerAdapter (the getter's type, so Kotlin sees one read-write adapter property). */
    public void setAdapter(HwPagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    /** Pages do not wrap around. */
    public boolean isSupportLoop() {
        return false;
    }

    /** The swipe fraction at which the next page counts as reached. */
    public float getPageThreshold() {
        return 0.5f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
