/*
 * Works out which card container a touch lands on in the sleeve-style stack, and how far a swipe
 * must travel before it counts. A lookup takes the sleeve view shown at a layer and tests the
 * touch against that sleeve view's bounds. It then tests the main container and after that the
 * secondary container. findTopTouchContainerView stores the adapter's current layer in mTouchLayer
 * before the lookup runs. The swipe threshold uses the stack height when mDx is zero and the
 * touched view's content width otherwise. setVerticalRollingUpCallback works out which layer to
 * report from mIsInitHandleMoveDir and the swipe direction.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.view.MotionEvent;
import android.view.View;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.StackItem;
import com.hihonor.uikit.hnmultistackview.widget.StackViewTouchHelper;

public class SleeveStackViewTouchHelper extends StackViewTouchHelper {
    private static final String TAG = "SleeveStackViewTouchHelper";

    public SleeveStackViewTouchHelper(Callback horizontal,
                                        Callback vertical) {
        super(horizontal, vertical);
    }

    /**
     * 从触点往下查找非空容器布局
     *
     * @param event 触碰事件
     * @return 非空容器布局
     */
    private HnStackItemContainerView findTouchedContainerView(MotionEvent event) {
        // Reads mTouchLayer, so that field must already be set; findTopTouchContainerView sets it
        // right before calling here.
        return findContainerViewByPosition(mTouchLayer, event);
    }

    /**
     * 从卡片层查找被Touch的卡片布局
     *
     * @param layer 当前层
     * @param event 触碰事件
     * @return 触碰的布局
     */
    private HnSleeveVhView findTouchedSleeveView(int layer, MotionEvent event) {
        HnSleeveVhView touchedSleeveView = mHnStackView.getSleeveViewAtIndex(layer);
        // All four edges are inclusive, so a touch exactly on the border matches; a null sleeve
        // view never matches.
        boolean match = touchedSleeveView != null && (event.getX() >= touchedSleeveView.getLeft()
                && event.getX() <= touchedSleeveView.getRight())
                && (event.getY() <= touchedSleeveView.getBottom() && event.getY()
                >= touchedSleeveView.getTop());
        if (match) {
            return touchedSleeveView;
        } else {
            return null;
        }
    }

    /**
     * 从卡片层查找被Touch的容器布局
     *
     * @param layer 层
     * @param event 触碰事件
     * @return 触碰的容器布局
     */
    @Override
    public HnStackItemContainerView findContainerViewByPosition(int layer, MotionEvent event) {
        HnSleeveVhView sleeveVhView = findTouchedSleeveView(layer, event);
        if (sleeveVhView == null) {
            return null;
        }
        HnStackItemContainerView mainView = sleeveVhView.getMainContainerView();
        // The main container is tested first, so where it overlaps the secondary container the
        // main one wins; null comes back when neither contains the touch.
        if (isTouchInView(mainView, event)) {
            return mainView;
        }
        HnStackItemContainerView subView = sleeveVhView.getSecondaryContainerView();
        if (isTouchInView(subView, event)) {
            return subView;
        }
        return null;
    }

    /**
     * 从触点往下查找非空容器布局
     *
     * @param event 触碰事件
     * @return 非空容器布局
     */
    @Override
    public HnStackItemContainerView findTopTouchContainerView(MotionEvent event) {
        // The layer is stored in the shared field as well as used here, so later calls that read
        // mTouchLayer see the same layer.
        mTouchLayer = mAdapter.getCurrentLayer();
        return findTouchedContainerView(event);
    }

    /**
     * 获取是否需要实现卡片滑动的距离阈值
     *
     * @return 滑动阈值
     */
    @Override
    public float getSwipeThreshold() {
        // Example: with mDx zero and a stack 1200 high the threshold is 600; otherwise a 900-wide
        // view with 30 padding per side gives (900 - 60) * 2 / 3 = 560.
        if (mDx == 0) {
            if (mHnStackView != null) {
                return mHnStackView.getHeight() * 1f / 2;
            } else {
                HnLogger.error(TAG, "getSwipeThreshold mHnStackView is null!");
            }
        } else {
            if (mTouchView != null) {
                // 卡片左右滑动的临界距离：内容宽度的三分之二
                return (mTouchView.getWidth()
                        - mTouchView.getPaddingLeft() - mTouchView.getPaddingRight()) * 2f / 3f;
            } else {
                HnLogger.error(TAG, "getSwipeThreshold mTouchView is null!");
            }
        }
        // Fallback used only when the view needed for the chosen branch is null.
        return 200;
    }

    //SleeveView左划处理左侧布局逻辑
    @Override
    public void handleMoveLeftSecondLayer(StackItem layerItem) {
        // Takes the next layer's sleeve view as the bottom main view; if no sleeve view exists
        // there, mBottomMainView keeps its old value.
        HnSleeveVhView leftSleeveView =  mHnStackView.getSleeveViewAtIndex(mAdapter.getNextLayer());
        if (leftSleeveView != null) {
            mBottomMainView = leftSleeveView.getMainContainerView();
        }
    }

    /**
     * 初始化onItemTouchListener
     */
    @Override
    public void initItemTouchListener() {
        mOnItemTouchListener = new OnSleeveItemTouchListener();
    }

    @Override
    public void setVerticalRollingUpCallback(int swipeDir) {
        if (mAdapter == null || mHnStackView == null) {
            HnLogger.error(TAG, "setVerticalRollingUpCallback: mAdapter or mHnStackView is null");
            return;
        }
        if (mAdapter.getLayerCount() <= 1) {
            HnLogger.info(TAG, "setVerticalRollingUpCallback: getLayerCount is one");
            return;
        }
        // Starts from the current layer; only swipeDir 2 changes it, to the previous layer when
        // mIsInitHandleMoveDir is 1 or the next layer when it is 2.
        int layer = mAdapter.getCurrentLayer();
        if (mIsInitHandleMoveDir == 1) {
            if (swipeDir == 2) {
                layer = mAdapter.getPreLayer();
            } else {
                layer = mAdapter.getCurrentLayer();
            }
        } else if (mIsInitHandleMoveDir == 2) {
            if (swipeDir == 2) {
                layer = mAdapter.getNextLayer();
            } else {
                layer = mAdapter.getCurrentLayer();
            }
        }
        if (mHnStackView.getListener() != null) {
            mHnStackView.getListener().verticalRollingUp(layer);
        }
        // Reset to -1, which matches neither branch above, so a later call without a new value
        // reports the current layer.
        mIsInitHandleMoveDir = -1;
    }

}
