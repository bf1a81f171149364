/*
 * Extends the platform pager snap helper so that each computed snap target is also reported to an
 * optional listener. The base class computes the position, and this class logs it and returns it
 * unchanged.
 */
package com.hihonor.feed.ui.littlevideo.pager;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class VideoPagerSnapHelper extends PagerSnapHelper {
    private static final String TAG = "HnVideoPagerSnapHelper";
    private IPagerSelectListener mListener;

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int findTargetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        Log.d(TAG, "findTargetSnapPosition " + findTargetSnapPosition);
        IPagerSelectListener iPagerSelectListener = this.mListener;
        if (iPagerSelectListener != null) {
            iPagerSelectListener.onTargetSnapPositionFind(findTargetSnapPosition);
        }
        return findTargetSnapPosition;
    }

    public void setListener(IPagerSelectListener iPagerSelectListener) {
        this.mListener = iPagerSelectListener;
    }
}
