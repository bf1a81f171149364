// Stand-in for the device maker's uikit HwViewPager, which no registry serves: an androidx ViewPager that can be locked against swiping.
package com.hihonor.uikit.hwviewpager.widget;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class HwViewPager extends ViewPager {
    /** Hears the pager's adapter being replaced (HwPagerAdapter form of ViewPager's listener). */
    public interface OnAdapterChangeListener {
        void onAdapterChanged(HwViewPager viewPager, HwPagerAdapter oldAdapter, HwPagerAdapter newAdapter);
    }

    /** Transforms a page by its position, told the page's index too. */
    public interface IndexedPageTransformer {
        void transformPage(View page, float position, int index);
    }

    /** Tells a page the scale and transparency factors PageRangeTransformer works out from its position. */
    public interface PageScaleTransformer {
        void onPageTransform(View page, float scaleFactor, float transparentFactor, int index);
    }

    /** The saved state of a pager laid out right to left: whether it was, besides the super state. */
    public static class RtlSavedState extends AbsSavedState {
        final boolean rtl;

        public RtlSavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            rtl = source.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(rtl ? 1 : 0);
        }
    }

    /** The pager's saved state (SavedStateCreator rebuilds it from a parcel): the super state only. */
    public static class SavedState extends AbsSavedState {
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
        }
    }

    /** A page the pager holds, by its adapter position (ItemInfoComparator orders them by it). */
    public static class ItemInfo {
        public int position;
    }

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

    public void addOnAdapterChangeListener(final OnAdapterChangeListener listener) {
        addOnAdapterChangeListener((ViewPager.OnAdapterChangeListener) (pager, oldAdapter, newAdapter) ->
                listener.onAdapterChanged(this, oldAdapter instanceof HwPagerAdapter ? (HwPagerAdapter) oldAdapter : null,
                        newAdapter instanceof HwPagerAdapter ? (HwPagerAdapter) newAdapter : null));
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

    /** The scaled pages' start, center and end positions, worked out once by PageRangeTransformer; -1 as end: not yet. */
    private float startPosition;
    private float centerPosition;
    private float endPosition = -1f;
    private PageScaleTransformer transformer;

    public static float getStartPosition(HwViewPager pager) {
        return pager.startPosition;
    }

    public static void setStartPosition(HwViewPager pager, float position) {
        pager.startPosition = position;
    }

    public static float getCenterPosition(HwViewPager pager) {
        return pager.centerPosition;
    }

    public static void setCenterPosition(HwViewPager pager, float position) {
        pager.centerPosition = position;
    }

    public static float getEndPosition(HwViewPager pager) {
        return pager.endPosition;
    }

    public static void setEndPosition(HwViewPager pager, float position) {
        pager.endPosition = position;
    }

    public static PageScaleTransformer getTransformer(HwViewPager pager) {
        return pager.transformer;
    }

    /** Pages move horizontally. */
    public boolean isPageScrollHorizontal() {
        return true;
    }

    /** The width pages are laid out in: the measured width less the padding. */
    public int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getClientHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    public boolean isRtlLayout() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
