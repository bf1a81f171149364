/*
 * Layout manager for the sleeve style: in the CLOSE state it stacks up to four layers at the
 * top-left padding corner, then sets their starting transforms and alpha. setState stores the
 * state and asks the adapter to refresh its data. Each layer call carries a flag, 0 for the
 * current layer, 1 for the next, 2 for the previous and 3 for the bottom third layer, and that
 * flag drives both the offset in layoutViewAtPosition and the transform chosen in layoutNormal.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewLayoutManager;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewUtils;

/**
 * 卡套的LayouManager，继承HnStackViewLayoutManager
 */
public class HnSleeveStackViewLayoutManager extends HnStackViewLayoutManager {
    private static final String TAG = "HnSleeveStackViewLayoutManager";

    /**
     * 表示当前处于哪个状态
     */
    public enum StateWithSleeve {
        // 收起状态
        CLOSE,

        // COLLAPSE状态
        COLLAPSE,

        // EXPAND状态
        EXPAND,

        // 展开状态
        OPEN
    }
    private StateWithSleeve currentState = StateWithSleeve.CLOSE;

    /**
     * @param context context
     */
    public HnSleeveStackViewLayoutManager(Context context) {
        super(context);
    }

    /**
     * Fetches, adds, measures and places the view for one layer; a failed lookup logs and skips
     * it. The width passed as already used is getWidth minus mParallelWidth, mMasterWidth, mMargin
     * and both paddings, e.g. 1080 - 0 - 900 - 20 - 40 - 40 = 80.
     */
    private void layoutViewAtPosition(RecyclerView.Recycler recycler, int layerPosition, int flag) {
        View nextLayerView = getViewForPositionWithOutException(recycler, layerPosition);
        if (nextLayerView == null) {
            Log.e(TAG, "getViewForPosition exception");
            return;
        }
        addViewByLayer(nextLayerView, flag);
        measureChildWithMargins(nextLayerView,
            getWidth() - mParallelWidth - mMasterWidth - mMargin - getPaddingRight() - getPaddingLeft(),
            calHeightUsed());

        // The next layer (flag 1) is moved up by the next-layer offset unless layoutType is 1;
        // with a top padding of 24 and an offset of 30 its top lands at -6.
        if (flag == 1 && mStackInfo != null && layoutType != 1) {
            // 第二层向上偏移布局
            layoutDecorated(nextLayerView, getPaddingLeft(), getPaddingTop() - mStackInfo.getNextLayerLayoutOffset(),
                getPaddingLeft() + getDecoratedMeasuredWidth(nextLayerView),
                getPaddingTop() + getDecoratedMeasuredHeight(nextLayerView) - mStackInfo.getNextLayerLayoutOffset());
        } else {
            layoutDecorated(nextLayerView, getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + getDecoratedMeasuredWidth(nextLayerView),
                getPaddingTop() + getDecoratedMeasuredHeight(nextLayerView));
        }
        // 布局完成之后，对临时的transX/Y做处理
        layoutNormal(nextLayerView, flag);
    }

    @Override
    public void measureAndLayout(int layerPosition, RecyclerView.Recycler recycler, int flag) {
        // A non-zero flag for the current layer is refused, so the current layer is laid out only
        // by the final flag-0 call; if getNextLayer returned the current layer, the flag-1 call
        // would be skipped.
        if (flag != 0 && layerPosition == mAdapter.getCurrentLayer()) {
            HnLogger.warning(TAG, "measureAndLayout return! layerPosition = " + layerPosition + ", flag = " + flag);
            return;
        }
        layoutViewAtPosition(recycler, layerPosition, flag);
    }

    @Override
    public void layoutNormal(View view, int flag) {
        if (view == null) {
            HnLogger.warning(TAG, "view is null in layoutNormal! position = " + flag);
            return;
        }
        handleLayoutAccessibilityEvent(view, flag);
        // Accessibility handling runs on every call, but transforms and alpha resets run only when
        // the data-changed flag is set or layoutType is 5.
        if (!mIsDateChanged && layoutType != 5) {
            return;
        }
        // Flags 0 and 1 use the down transforms when layoutType is 1 and the initial ones
        // otherwise; flags 2 and 3 always get initThirdCard.
        if (flag == 0) {
            // 动画其初始形变
            HnStackViewUtils.TransBuilder.setTransWithoutPivots(view,
                layoutType == 1 ? downFirstCard : initFirstCard);
        }
        if (flag == 1) {
            HnStackViewUtils.TransBuilder.setTransWithoutPivots(view,
                layoutType == 1 ? downSecondCard : mInitSecondCardWithSleeve);
        }
        if (flag == 3) {
            // 动画其初始形变
            HnStackViewUtils.TransBuilder.setTransWithoutPivots(view, initThirdCard);
        }

        if (flag == 2) {
            HnStackViewUtils.TransBuilder.setTransWithoutPivots(view, initThirdCard);
        }

        if (flag == 3 && layoutType != 1) {
            HnStackViewUtils.TransBuilder.setTransWithoutPivots(view, initThirdCard);
        }

        // The view may be the item root or the sleeve container itself; for any other view only an
        // error is logged.
        HnSleeveContainerView sleeveContainerView = null;
        if (view instanceof HnSleeveVhView) {
            sleeveContainerView = ((HnSleeveVhView) view).getSleeveContainerView();
        }
        if (view instanceof HnSleeveContainerView) {
            sleeveContainerView = (HnSleeveContainerView) view;
        }
        if (sleeveContainerView != null) {
            resetViewAlpha(sleeveContainerView.getMainContainerView());
            resetViewAlpha(sleeveContainerView.getSecondaryContainerView());

            // Only the current layer is forced fully opaque and visible, both its container and
            // its root view.
            if (flag == 0) {
                sleeveContainerView.setAlpha(1f);
                sleeveContainerView.setVisibility(View.VISIBLE);
                view.setAlpha(1f);
                view.setVisibility(View.VISIBLE);
            }
        } else {
            HnLogger.error(TAG, "sleeveContainerView is null in layoutNormal! position = " + flag);
        }
    }

    private void resetViewAlpha(HnStackItemContainerView container) {
        if (container == null) {
            return;
        }
        container.setAlpha(1f);
        if (container.getStackItemView() == null) {
            return;
        }
        container.getStackItemView().setAlpha(1f);
    }

    /**
     * 切换状态时触发调用
     *
     * @param state 当前状态
     */
    private void notifyStateChanged(StateWithSleeve state) {
        HnLogger.info(TAG, "refreshStateData, state " + state);
        mAdapter.safeNotifyDataSetChanged();
    }

    /**
     * 设置当前状态
     *
     * @param state 当前状态
     */
    public void setState(StateWithSleeve state) {
        this.currentState = state;
        notifyStateChanged(state);
    }

    @Override
    public void onLayoutChildrenInner(RecyclerView.Recycler recycler) {
        // EXPAND, OPEN and COLLAPSE lay out nothing here; only CLOSE and any state without a case
        // call layoutClosedState.
        switch (currentState) {
            case EXPAND:
                break;
            case OPEN:
                break;
            case COLLAPSE:
                break;
            case CLOSE: // 顶层关闭态布局
            default:
                layoutClosedState(recycler);
                break;
        }
    }

    /**
     * 顶层关闭状态的布局
     *
     * @param recycler 缓存对象
     */
    private void layoutClosedState(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        HnStackViewAdapter adapter = mAdapter;
        if (adapter == null) {
            HnLogger.error(TAG, "handleClosedStateWithSleeveLayout: mAdapter is null");
            return;
        }
        int firstLayer = adapter.getNextLayer();
        measureAndLayout(firstLayer, recycler, 1);
        // Set before the current layer is laid out, because its flag-0 layoutNormal reads
        // downFirstCard when layoutType is 1; with a height of 1000 and bottom padding 40 it
        // becomes -960.
        downFirstCard.translationY = -1 * (getHeight() - getPaddingBottom());
        // The fourth and third layers are laid out only when there are more than three or two
        // layers; the current layer comes last, then the change flag is cleared so later passes
        // skip transform setup unless layoutType is 5.
        if (mAdapter.getLayerCount() > 3) {
            // 绑定第四层
            measureAndLayout(mAdapter.getBottomThirdLayer(), recycler, 3);
        }
        if (mAdapter.getLayerCount() > 2) {
            // 绑定第三层
            measureAndLayout(mAdapter.getPreLayer(), recycler, 2);
        }
        // 绑定当前层
        measureAndLayout(mAdapter.getCurrentLayer(), recycler, 0);
        mIsDateChanged = false;
    }
}
