// Stand-in for the device maker's uikit HwPagerTitleStrip, which no registry serves: androidx PagerTitleStrip's
// role for a HwViewPager: the titles of the previous, current and next pages in a row, slid with the pager's scroll.
// Inside a HwViewPager it follows the pager through the tree's TitleStripUpdater.
package com.hihonor.uikit.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HwPagerTitleStrip extends LinearLayout {
    public HwViewPager viewPager;
    /** The last scroll offset the titles were laid out for; negative before the first. */
    public float positionOffset = -1f;
    private final TextView prevText;
    private final TextView currText;
    private final TextView nextText;
    private TitleStripUpdater updater;

    public HwPagerTitleStrip(Context context) {
        this(context, null);
    }

    public HwPagerTitleStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        prevText = addTitle(context);
        currText = addTitle(context);
        nextText = addTitle(context);
    }

    private TextView addTitle(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine();
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return text;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (!(parent instanceof HwViewPager) || viewPager != null) {
            return;
        }
        viewPager = (HwViewPager) parent;
        updater = new TitleStripUpdater(this);
        viewPager.addOnPageChangeListener(updater);
        viewPager.addOnAdapterChangeListener(updater);
        updateAdapter(null, viewPager.getAdapter());
    }

    /** Watches the new adapter's data instead of the old one's and shows its titles. */
    public void updateAdapter(HwPagerAdapter oldAdapter, HwPagerAdapter newAdapter) {
        if (oldAdapter != null && updater != null) {
            oldAdapter.unregisterDataSetObserver(updater);
        }
        if (newAdapter != null && updater != null) {
            newAdapter.registerDataSetObserver(updater);
        }
        if (viewPager != null) {
            updateText(viewPager.getCurrentItem(), newAdapter);
            updateTextPositions(viewPager.getCurrentItem(), positionOffset >= 0f ? positionOffset : 0f, true);
        }
    }

    /** Shows the titles of the pages before, at and after the current one. */
    public void updateText(int currentItem, HwPagerAdapter pagerAdapter) {
        int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
        prevText.setText(currentItem >= 1 && currentItem - 1 < count ? pagerAdapter.getPageTitle(currentItem - 1) : null);
        currText.setText(currentItem >= 0 && currentItem < count ? pagerAdapter.getPageTitle(currentItem) : null);
        nextText.setText(currentItem + 1 < count ? pagerAdapter.getPageTitle(currentItem + 1) : null);
    }

    /** Slides the titles by the scroll offset: a whole page moves them one title's width. */
    public void updateTextPositions(int position, float offset, boolean force) {
        if (!force && offset == positionOffset) {
            return;
        }
        positionOffset = offset;
        float shift = (offset > 0.5f ? 1f - offset : -offset) * getWidth() / 3f;
        prevText.setTranslationX(shift);
        currText.setTranslationX(shift);
        nextText.setTranslationX(shift);
    }
}
