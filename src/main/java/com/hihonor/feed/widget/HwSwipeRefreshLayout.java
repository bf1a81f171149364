package com.hihonor.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The feed's pull-to-refresh frame: the uikit refresh layout plus where the loading indicator sits
 * ({@link #setOffLoadingDistance}), the notice shown while refreshing, the text colour of the
 * refresh hint, and whether a pull down may leave the page.
 */
public class HwSwipeRefreshLayout extends com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout {
    /** The base layout's pull-down exit listener under this class's name, as Kotlin callers spell it. */
    public interface PullDownExitListener extends com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout.PullDownExitListener {
    }


    private Callback callback;

    private View noticeView;

    public HwSwipeRefreshLayout(Context context) {
        super(context);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Callback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
        super.setCallback(callback);
    }

    /** The loading indicator sits this dimension resource below the top. */
    public void setOffLoadingDistance(int dimenRes) {
        setRefreshLayoutTopDistance(getResources().getDimensionPixelSize(dimenRes));
    }

    /** The view that tells the result of a refresh; it is hidden while a new refresh runs. */
    public void setNoticeView(View view) {
        noticeView = view;
    }

    /** A page that may not be left by pulling down drops the pull-down exit listener. */
    public void setSupportPullExit(boolean support) {
        if (!support) {
            setPullDownExitListener(null);
        }
    }

    /** Hides the loading text and indicator (the page shows its own loading state). */
    public void setSwipeRefreshLayoutLoadingGone() {
        setIsShowText(false);
        if (noticeView != null) {
            noticeView.setVisibility(GONE);
        }
    }

    /** Colour of the refresh hint texts. */
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }
}
