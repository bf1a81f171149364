/*
 * Vertical swipe callback for the sleeve stack that moves the adapter between layers once a swipe
 * completes. Direction 1 rolls to the previous layer and refreshes the data, direction 2 rolls to
 * the next layer, and afterwards any registered listener is told the direction.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnMultiStackView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewListener;
import com.hihonor.uikit.hnmultistackview.widget.StackViewTouchHelper;

public class SleeveStackViewVerticalCallBack extends StackViewTouchHelper.Callback {
    private static final String TAG = "SleeveStackViewVertical";

    /**
     * setAdapter 适配器
     *
     * @param adapter 适配器
     */
    public void setAdapter(HnStackViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * setStackViewListener 回调
     *
     * @param stackViewListener 回调
     */
    public void setStackViewListener(HnStackViewListener stackViewListener) {
        this.stackViewListener = stackViewListener;
    }

    private HnStackViewAdapter adapter;
    private HnStackViewListener stackViewListener;

    /**
     * 初始化
     */
    public SleeveStackViewVerticalCallBack() {
        // The adapter starts out null, so setAdapter must be called before a swipe with direction
        // 1 or 2 reaches onSwiped.
        this(null, 3);
    }

    /**
     * 初始化
     *
     * @param adapter adapter
     */
    public SleeveStackViewVerticalCallBack(HnStackViewAdapter adapter) {
        this(adapter, 3);
    }

    /**
     * 初始化，指定滑动方向
     *
     * @param adapter adapter
     * @param swipeDir 滑动方向
     */
    public SleeveStackViewVerticalCallBack(HnStackViewAdapter adapter, int swipeDir) {
        super(swipeDir);
        this.adapter = adapter;
    }

    @Override
    public void onSwiped(HnMultiStackView recyclerView,
                         RecyclerView.ViewHolder viewHolder, int swipeDir) {
        HnLogger.info(TAG, "onSwiped direction = " + swipeDir);
        // Only the roll back triggers safeNotifyDataSetChanged; any direction other than 1 or 2
        // leaves the layers as they are, but the listener is still notified.
        if (swipeDir == 1) {
            adapter.rollPre();
            adapter.safeNotifyDataSetChanged();
        } else if (swipeDir == 2) {
            adapter.rollNext();
        }

        // The listener is optional and is called only after the adapter has rolled.
        if (stackViewListener != null) {
            stackViewListener.swipeSwitchCard(swipeDir);
        }
    }
}
