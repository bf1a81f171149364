// Stand-in for the device maker's uikit HwSwipeRefreshLayout, which no registry serves: a pull-to-refresh FrameLayout: pulling down past a threshold while the content is at its top asks the callback to refresh.
package com.hihonor.uikit.hwswiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector;

public class HwSwipeRefreshLayout extends FrameLayout {
    public HwSwipeRefreshLayout(Context context) {
        super(context);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    public interface Callback {
        boolean needToWait();

        boolean isEnabled();

        void onScrollUp();

        void onRefreshStart();
    }

    public interface PullDownExitListener {
        void onExit();
    }

    private Callback callback;
    private PullDownExitListener pullDownExitListener;
    private boolean disabled;
    private boolean refreshing;
    private boolean showText = true;
    private int refreshTopDistance;
    private float downY;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPullDownExitListener(PullDownExitListener listener) {
        this.pullDownExitListener = listener;
    }

    public void setSwipeRefreshLayoutDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /** The refresh indicator's colour; kept, since this stand-in draws no indicator. */
    public void setProgressBarColor(int color) {
        progressBarColor = color;
    }

    private int progressBarColor;

    public void setIsShowText(boolean showText) {
        this.showText = showText;
    }

    public void setRefreshLayoutTopDistance(int distance) {
        this.refreshTopDistance = distance;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Returns the layout to rest after a pull (the stand-in draws no pull offset): a refresh in progress ends. */
    public void startBackAnim() {
        refreshing = false;
    }

    /** Starts a refresh as a long enough pull would: the callback is asked to refresh. */
    public void startRefresh() {
        if (canRefresh()) {
            refreshing = true;
            callback.onRefreshStart();
        }
    }

    /** Ends the refresh the callback started; the flag says whether it brought new content. */
    public void notifyRefreshStatusEnd(boolean hasNewContent) {
        refreshing = false;
    }

    public void notifyRefreshStatusEnd() {
        notifyRefreshStatusEnd(false);
    }

    public HwGenericEventDetector createGenericEventDetector() {
        return new HwGenericEventDetector(getContext());
    }

    private boolean canRefresh() {
        return !disabled && !refreshing && callback != null && callback.isEnabled();
    }

    private boolean contentAtTop() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child == null || !child.canScrollVertically(-1);
    }

    private int threshold() {
        return (int) (64 * getResources().getDisplayMetrics().density) + refreshTopDistance;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canRefresh() && contentAtTop()) {
            return ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            float pulled = ev.getY() - downY;
            if (pulled >= threshold() && canRefresh()) {
                refreshing = true;
                callback.onRefreshStart();
                return true;
            }
            if (pulled < 0 && callback != null) {
                callback.onScrollUp();
            }
            if (pulled > 0 && pullDownExitListener != null && !canRefresh()) {
                pullDownExitListener.onExit();
            }
        }
        return super.onTouchEvent(ev);
    }
}
