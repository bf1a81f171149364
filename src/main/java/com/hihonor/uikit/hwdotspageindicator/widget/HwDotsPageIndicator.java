/*
 * Binds a dots indicator to an HwViewPager and can page it automatically. setViewPager registers
 * this object as the pager's page change listener and as a data-set observer on its adapter,
 * copies the page count, page threshold and loop support, then snaps to the pager's current item.
 * Scroll callbacks update mIsTurnedPages, start the dots animation on settling, and are passed on
 * to an optional external listener. For auto play, a single AutoPlayRunnable is posted on a
 * Handler and reposts itself while mIsAutoPlay is set. AttachStateListener keeps the attached flag
 * current, and the static accessors let these helper classes reach private state.
 */
package com.hihonor.uikit.hwdotspageindicator.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwdotspageindicator.R;
import com.hihonor.uikit.hwresources.utils.HwWidgetInstantiator;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import unnamed.AdapterDataSetObserver;

/**
 * The indicator of ViewPager.
 */
public class HwDotsPageIndicator extends HnDotsIndicator implements HwViewPager.OnPageChangeListener {
    private static final String LOG_TAG = "HwDotsPageIndicator";

    private static final int WIDGET_TYPE = 11;

    /**
     * Delay in milliseconds, as given to Handler.postDelayed, used by the no-argument
     * startAutoPlay.
     */
    private static final int DEFAULT_AUTO_PLAY_INTERVAL = 5000;

    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Number of dots shown in the layout editor preview, where no pager is bound.
     */
    private static final int DEFAULT_PAGE_COUNT = 3;

    private HwViewPager viewPager;

    private AdapterDataSetObserver dataSetObserver;

    /**
     * Offset fraction past which a scroll counts as a page turn; it stays 0 until setViewPager
     * copies the pager's value.
     */
    private float pageThreshold;

    private HwViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Written by AttachStateListener through setAttached; onPageSelected uses it to choose an
     * animated or an immediate update.
     */
    private boolean attached;

    /**
     * Stays null unless auto play is on; startAutoPlay creates it when needed and stopAutoPlay
     * clears it.
     */
    private Handler handler;

    /**
     * One shared instance, so removeCallbacks in startAutoPlay and stopAutoPlay finds the pending
     * post.
     */
    private Runnable autoPlayRunnable = new AutoPlayRunnable(this);

    private int autoPlayInterval = DEFAULT_AUTO_PLAY_INTERVAL;

    public HwDotsPageIndicator(Context context) {
        this(context, null);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwDotsPageIndicatorStyle);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initData runs before initView, which then reads mIsAutoPlay.
        initData(super.getContext(), attrs, defStyleAttr);
        initView();
    }

    public static HwDotsPageIndicator instantiate(Context context) {
        // Returns null when the class chosen for the device does not produce an
        // HwDotsPageIndicator.
        Object instance = HwWidgetInstantiator.instantiate(context,
                HwWidgetInstantiator.getDeviceClassName(context, HwDotsPageIndicator.class,
                HwWidgetInstantiator.getCurrentType(context, WIDGET_TYPE, 1)), HwDotsPageIndicator.class);
        if (instance instanceof HwDotsPageIndicator) {
            return (HwDotsPageIndicator) instance;
        }
        return null;
    }

    public static HwViewPager getViewPager(HwDotsPageIndicator indicator) {
        return indicator.viewPager;
    }

    public static boolean setAttached(HwDotsPageIndicator indicator, boolean attached) {
        indicator.attached = attached;
        // Returns the value passed in, not the previous one.
        return attached;
    }

    public static Runnable getAutoPlayRunnable(HwDotsPageIndicator indicator) {
        return indicator.autoPlayRunnable;
    }

    public static int getAutoPlayInterval(HwDotsPageIndicator indicator) {
        return indicator.autoPlayInterval;
    }

    public static Handler getHandler(HwDotsPageIndicator indicator) {
        return indicator.handler;
    }

    private void initView() {
        if (isInEditMode()) {
            mPageCount = DEFAULT_PAGE_COUNT;
        }

        if (mIsAutoPlay) {
            // new Handler() binds to the Looper of the constructing thread, so auto-play steps run
            // on that thread.
            createHandler();
        }
        addOnAttachStateChangeListener(new AttachStateListener(this));
    }

    private void createHandler() {
        handler = new Handler();
    }

    @Override
    public String getHonorWidgetName() {
        return HwDotsPageIndicator.class.getName();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Start the dots animation when the pager begins settling.
        if (state == SCROLL_STATE_SETTLING) {
            startDotsAnimation();
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Updates the turned-pages state and forwards the scroll callback.
     * This is called by the framework callback for {@link
     * HwViewPager.OnPageChangeListener#onPageScrolled(int, float, int)}
     *
     * @param position Position index of the first page currently displayed.
     * @param positionOffset Page scroll offset.
     * @param positionOffsetPixels Scroll offset in pixels.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example with threshold 0.5, four pages, current page 1: a forward drag reports position
        // 1 and offset 0.6, so the page counts as turned. A back drag reports position 0, and an
        // offset of 0.3 (at most 0.5) also counts. On the last page, forward turns never count.
        boolean rightPageNeedTurned = positionOffset >= pageThreshold && mPageCount - 1 != mCurrentPage;
        mIsTurnedPages = (position == mCurrentPage && rightPageNeedTurned)
                || (position != mCurrentPage && positionOffset <= 1.0f - pageThreshold);
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // A fixed value is passed instead of the offset pixels.
        super.onPageScrolled(position, positionOffset, 1);
    }

    @Override
    public void onPageSelected(int position) {
        // A detached view skips animation and snaps to the pager's current item.
        if (attached) {
            setSelectedPage(position);
        } else {
            setCurrentPageImmediate();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void setCurrentPageImmediate() {
        // Reads the pager's current item instead of any selected position; it falls back to 0
        // before a pager is bound.
        mCurrentPage = viewPager != null ? viewPager.getCurrentItem() : 0;
        super.setCurrentPageImmediate();
    }

    public void setOnPageChangeListener(HwViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void setPageCount(int pageCount) {
        super.setPageCount(pageCount);
    }

    @Override
    public void setSelectedPage(int position) {
        super.setSelectedPage(position);
    }

    public void setViewPager(HwViewPager viewPager) {
        // Without an adapter, the previous binding stays in place untouched.
        if (viewPager == null || viewPager.getAdapter() == null) {
            HnLogger.warning(LOG_TAG, "setViewPage, viewPager = " + viewPager);
            return;
        }

        // Unhooks the previous pager first, so its callbacks no longer reach this indicator after
        // rebinding.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
            if (dataSetObserver != null && this.viewPager.getAdapter() != null) {
                try {
                    this.viewPager.getAdapter().unregisterDataSetObserver(dataSetObserver);
                } catch (IllegalStateException e) {
                    // The adapter may have been replaced since the observer was registered; that
                    // case is logged and ignored.
                    HnLogger.warning(LOG_TAG, "observer not registered on the current adapter");
                }
            }
        }
        this.viewPager = viewPager;
        setPageCount(viewPager.getAdapter().getCount());

        // Get the view paging threshold of ViewPager.
        pageThreshold = this.viewPager.getPageThreshold();
        // Register a data observer on the adapter of the view pager.
        dataSetObserver = new AdapterDataSetObserver(this, 2);
        // Registration comes after the count and threshold are set, so later callbacks see current
        // values.
        viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
        viewPager.addOnPageChangeListener(this);
        setSupportCycle(viewPager.isSupportLoop());
        // Syncs the dots to the pager's current page without animation.
        setCurrentPageImmediate();
    }

    public void startAutoPlay() {
        startAutoPlay(DEFAULT_AUTO_PLAY_INTERVAL);
    }

    public void startAutoPlay(int time) {
        // Also becomes the delay for every later repost by AutoPlayRunnable.
        autoPlayInterval = time;
        mIsAutoPlay = true;
        if (handler == null) {
            createHandler();
        }
        // To ensure that only one Runnable object is in the message queue,
        // always remove it first and then put it in.
        handler.removeCallbacks(autoPlayRunnable);
        handler.postDelayed(autoPlayRunnable, time);
    }

    public void stopAutoPlay() {
        mIsAutoPlay = false;
        if (handler != null) {
            handler.removeCallbacks(autoPlayRunnable);
        }
        // Dropping the handler means the next startAutoPlay creates a fresh one.
        handler = null;
    }
}
