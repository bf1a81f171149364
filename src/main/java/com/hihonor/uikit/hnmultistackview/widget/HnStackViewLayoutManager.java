/*
 * Lays out the cards of a layered stack inside a RecyclerView, with one layer per StackItem from
 * HnStackViewAdapter, and then animates those cards between a collapsed stack and an expanded
 * list. In CLOSE, handleClosedStateLayout places only the current, next and previous layers (plus
 * the fold base cards) on top of one another and styles them with TransBuilder presets. In EXPAND,
 * COLLAPSE and OPEN, the calculate methods first fill three index-aligned lists: mVisibleViews,
 * mPositionPairs and mPositionRatios. fillVertical then walks the same layers in the same order
 * and moves each view between its pair's bounds according to the scroll position, setting its
 * alpha and scale by layer. In OPEN, an mOffset clamped to [0, mScrollRange] scrolls the list.
 * Animation flags set by the host, AfterAnimationCallback and setAnimationListenerEnd decide
 * whether a layout hands off to an animation or finishes at once and lays out again.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewUtils.TransBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogBuilder;
import unnamed.StringHelpers;

/**
 * layoutManager for HnStackView
 */
public class HnStackViewLayoutManager extends LinearLayoutManager {
    public static final int BASE_MASTER_LAYER = 3;
    public static final int BOTTOM_THIRD_LAYER = 3;
    public static final int COUNT_OF_LAYERS_2 = 2;
    public static final int COUNT_OF_LAYERS_3 = 3;
    public static final int COUNT_OF_VIEWS_2 = 2;
    /**
     * Visible-slot codes passed as visibleType or layer to addViewByLayer, layoutNormal,
     * measureAndLayout and handleCardView. PREVIOUS_LAYER and PRE_LAYER share the value 2, and
     * BOTTOM_THIRD_LAYER uses 3, so a switch on these codes cannot tell the two value-2 names
     * apart.
     */
    public static final int CURRENT_LAYER = 0;
    public static final int NEXT_LAYER = 1;
    public static final int PREVIOUS_LAYER = 2;
    public static final int PRE_LAYER = 2;
    /**
     * Used as a sign multiplier. downFirstCard gets translationY = -(height - paddingBottom), and
     * layoutParallelStackItem shifts the parallel view left by its own width.
     */
    public static final int TRANSLATION_REVERSE_DIRECTION = -1;
    private static final float SECOND_CARD_SCALE = 0.9f;
    private static final float DOWN_CARD_SCALE_X = 0.95f;
    private static final float DOWN_CARD_SCALE_Y = 0.95f;
    private static final float HALF_DIVISOR = 2.0f;
    private static final int SINGLE_CARD_COUNT = 1;
    private static final int DOUBLE_CARD_COUNT = 2;
    private static final int LAYER_POSITION_0 = 0;
    private static final int LAYER_POSITION_1 = 1;
    private static final int LAYER_POSITION_2 = 2;
    private static final int LAYER_POSITION_3 = 3;
    /**
     * handleCardView switches to applyDeepCardStyle once more than this many layers are visible.
     * At four or fewer layers, it uses the fixed per-slot table.
     */
    private static final int MAX_SIMPLE_CARD_COUNT = 4;
    private static final float MIN_ALPHA = 0.0f;
    private static final float NO_TRANSLATION = 0.0f;
    private static final float CURRENT_ALPHA = 1.0f;
    private static final float CURRENT_SCALE = 1.0f;
    private static final float ITEM_ALPHA = 1.0f;
    private static final float ITEM_SCALE = 1.0f;
    private static final float NEXT_ALPHA = 0.8f;
    private static final float NEXT_SCALE = 0.9f;
    private static final float PREVIOUS_ALPHA = 0.3f;
    private static final float BOTTOM_ALPHA = 0.1f;
    private static final float PREVIOUS_SCALE = 0.8f;
    private static final float HIDDEN_ALPHA = 0.0f;
    private static final float BOTTOM_SCALE = 0.7f;
    private static final float MORE_CARD_ALPHA = 0.8f;
    private static final float MORE_CARD_SCALE = 0.7f;
    /**
     * In applyDeepCardStyle, a slot p >= 2 starts at alpha 0.8 - (p-1)*0.1 and target scale 0.7 -
     * (p-1)*0.1. For example, p = 3 gives alpha 0.6 and scale 0.5.
     */
    private static final float MORE_CARD_ALPHA_STEP = 0.1f;
    private static final float MORE_CARD_SCALE_STEP = 0.1f;
    /**
     * Splits the progress range used for alpha. Below 0.4, a non-current card fades in linearly
     * from 0 to its initial alpha. From 0.4 to 1, it rises from that alpha to 1 over the remaining
     * 0.6.
     */
    private static final float ALPHA_FADE_THRESHOLD = 0.4f;
    private static final float OPEN_ALPHA = 1.0f;
    private static final float OPEN_SCALE = 1.0f;
    private static final float FULL_ALPHA = 1.0f;
    private static final float MORE_NEXT_SCALE = 0.9f;
    private static final float INIT_SECOND_SCALE = 0.9f;
    private static final float INIT_THIRD_SCALE = 0.9f;
    private static final String TAG = "HnStackLayoutManager";
    /**
     * Read by layoutNormal, handleClosedStateLayout and needsTransformUpdate. A value of 1 selects
     * the down* presets, and 4 or 5 add extra fold base-card layouts. With 5, layoutNormal
     * reapplies transforms even when the data has not changed.
     */
    public int layoutType = 0;
    public int mParallelWidth;
    public int mMasterWidth;
    public int mMargin;
    /**
     * Set by updateStackInfo and cleared at the end of handleClosedStateLayout. While it is false
     * (and layoutType is not 5), layoutNormal keeps the views' current transforms instead of
     * resetting them to the presets.
     */
    public boolean mIsDateChanged;
    public TransBuilder mInitSecondCardWithSleeve;
    /**
     * When 1, layoutNormal gives PRE_LAYER views initThirdCard even without a data change. In
     * layoutType 1 it also leaves NEXT_LAYER views untransformed.
     */
    public int moveType = 0;
    /**
     * The TransBuilder presets are created in initTransBuilder and applied with
     * TransBuilder.setTrans. They are public, so a change made from outside takes effect on the
     * next closed layout that reapplies transforms.
     */
    public TransBuilder downFirstCard;
    public TransBuilder downSecondCard;
    public TransBuilder initBaseCardForParallel;
    public TransBuilder initFirstCard;
    public TransBuilder initSecondCard;
    public TransBuilder initThirdCard;
    public StackInfo mStackInfo;
    public HnStackViewAdapter mAdapter;
    private AfterAnimationCallback mAfterAnimationCallback;
    /**
     * Copied from the current layer's StackItem at the start of each layout. The value 2 changes
     * how wide the master card is measured and where it is placed in layoutParallelStackItem and
     * calculateCollapseView.
     */
    private int mCardUpdateAnimType;
    /**
     * -1 until the first layout reads the adapter's current layer through resetLayoutFields or
     * onLayoutChildrenNonClosed.
     */
    private int mCurrentLayer = -1;
    private int mCurrentLayerCardCount;
    private int mStackItemMargin = 0;
    private TransBuilder mCollapseThirdCard;
    private TransBuilder mCollapseFirstCard;
    private TransBuilder mDownThirdCard;
    private TransBuilder mBottomThirdCard;
    private boolean mIsFoldFullScreen;
    /**
     * Comes from StackInfo. When it is positive, calHeightUsed limits child height to exactly this
     * value, and calSumViewTop uses it as the per-layer step.
     */
    private int mCardHeight;
    private boolean mIsBigBaseLayout = false;
    private boolean mNeedCalculateCollapseView = false; // 计算收起时view使用的属性
    private boolean mNeedCalculateExpandView = false; // 计算展开时view使用的属性
    private List<View> mVisibleViews = new ArrayList<>(); // 展开收起过程中可见itemView,计算坐标时使用
    private boolean mHasStackInfo;
    /**
     * mVisibleViews, mPositionPairs and mPositionRatios stay index-aligned: entry i of each list
     * belongs to the same view. A two-card layer takes two consecutive indexes, with the left card
     * first.
     */
    private List<Pair<Integer, Integer>> mPositionPairs = new ArrayList<>(); // View 初位置和末位置
    private List<Float> mPositionRatios = new ArrayList<>(); // 面板view 从初位置向末位置移动的位置比例
    private float mScrollProgress = 0.0f; // 第一个view的位移百分比,[0-1],用于scroll更新回调
    private float mScrollDistance = 0.0f; // 第一个view的移动距离
    private List<ScrollUpdateCallback> mScrollUpdateCallbacks = new ArrayList<>(); // 收起和展开过程中scroll更新时的回调
    /**
     * Set by calculateCollapseView when the current layer is outside the visible range and was
     * appended as an extra entry. fillVertical then lays that entry out after its main loop, in
     * CURRENT_LAYER style.
     */
    private boolean mHasTailLayer = false;
    private View mFirstBaseView;
    private View mSecondBaseView;
    private Context mContext;
    /**
     * Scratch rectangle written by resetViewNewRect. The deal*CardView methods read only its top.
     */
    private Rect mLayoutRect = new Rect();
    /**
     * Starts in CLOSE. canScrollVertically returns true only for the other three states, so
     * RecyclerView calls scrollVerticallyBy only outside CLOSE.
     */
    private State mState = State.CLOSE;
    private int mStartLayer = 0; // 在展开收起过程中要显示的第一个stackItem的layer
    private int mEndLayer = 0; // 在展开收起过程中要显示的最后一个stackItem的layer
    /**
     * Clamped to [0, mScrollRange] by scrollByOffset and fillVertical, and reset to 0 when
     * setState enters CLOSE.
     */
    private int mOffset = 0; // OPEN状态下的滚动距离偏移量
    private int mExpandLayerMaxCount = 0;
    private float mScrollRange = 0f; // OPEN状态下scroll的范围
    private int mContainerHeight = 0;
    private StackSizeChangedCallback mStackSizeChangedCallback; // 堆集合size发生变化后的回调
    private int mStackSizeChangedSize = 0; // 某次堆集合size发生变化的大小,正为添加，负为删除
    /**
     * Set to false by calculateExpandView in OPEN while an add or 1-to-2 animation is pending.
     * While it stays false, onLayoutChildrenNonClosed skips layout completely.
     */
    private boolean mIsLayoutFinishedFlag = true;
    /**
     * Maps a StackItem to a distance. applyStackTranslation shifts that item's views by the
     * negated distance. The map is null unless the add animation is enabled.
     */
    private HashMap<StackItem, Integer> mMoveStackItemMap = new HashMap<>();
    // OPEN状态下将要添加的stackItem
    private List<StackItem> mAddStackItems = new ArrayList<>();
    /**
     * Views of stack items that are about to be added. setAddViewAlpha hides them, and in OPEN the
     * handleCardView and applyDeepCardStyle methods keep them transparent.
     */
    private List<View> mAddedViews = new ArrayList<>();
    private List<StackItem> mOldStackItems; // OPEN状态下变化之前的堆集合
    /**
     * onLayoutChildren in CLOSE checks whether this list has exactly one element before it hands
     * off to the add animation.
     */
    private List<StackItem> mNewStackItems;
    /**
     * These four flags are set by their setters and cleared together in setAnimationListenerEnd.
     */
    private boolean mIsRemoveAnimationEnabled = false;
    private boolean mIsAddAnimationEnabled = false;
    private boolean mIs1To2AnimationEnabled = false;
    private boolean mIsOpenAnimationEnabled = false;
    private RecyclerView.Recycler mRecycler; // 动画结束后再次调用fillVertical进行一次摆放

    /**
     * HnStackViewLayoutManager
     *
     * @param context Context
     */
    public HnStackViewLayoutManager(Context context) {
        // initTransBuilder runs here so the TransBuilder fields are non-null before the first
        // layout. layoutNormal and handleClosedStateLayout dereference them without checks.
        super(context);
        this.mContext = context;
        initTransBuilder();
    }

    /**
     * layoutManager state
     */
    public enum State {
        /**
         * CLOSE uses handleClosedStateLayout, while the other three states use
         * onLayoutChildrenNonClosed and fillVertical. setState also runs side effects for CLOSE
         * and OPEN.
         */
        CLOSE,
        COLLAPSE,
        EXPAND,
        OPEN
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children are wrap-content by default. Their real size limits come from the widthUsed and
        // heightUsed values each layout passes to measureChildWithMargins.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 是否支持横向滑动
     *
     * @return true 支持
     */
    @Override
    public boolean canScrollHorizontally() {
        // The stack scrolls only vertically.
        return false;
    }

    /**
     * 是否支持竖直滑动
     *
     * @return true 支持
     */
    @Override
    public boolean canScrollVertically() {
        // In CLOSE no vertical scrolling is reported, so scroll gestures cannot reach fillVertical
        // while the cards are stacked.
        return mState == State.EXPAND || mState == State.COLLAPSE || mState == State.OPEN;
    }

    /**
     * onLayoutChildren
     *
     * @param recycler recycler
     * @param state state
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        HnLogger.debug(TAG, "onLayoutChildren state " + state.toString() + " mState " + mState);
        // With no layers, layout falls back to LinearLayoutManager. Everything below indexes stack
        // items by layer and needs at least one.
        if (mAdapter.getLayerCount() == 0) {
            super.onLayoutChildren(recycler, state);
            return;
        }
        // Expanding, collapsing and open layouts follow the position-pair path, not the stacked
        // layout.
        if (mState != State.CLOSE) {
            onLayoutChildrenNonClosed(recycler, state);
            return;
        }

        // A pending open animation is handled before layout. The recycler is saved so
        // setAnimationListenerEnd can run fillVertical later. With exactly one new stack item and
        // an add or 1-to-2 animation enabled, control passes to AfterAnimationCallback. Otherwise
        // the animation is marked finished at once.
        if (mIsOpenAnimationEnabled) {
            mRecycler = recycler;
            boolean isAddSingle = (mNewStackItems != null && mNewStackItems.size() == 1);
            boolean isAddEnable = mIsAddAnimationEnabled || mIs1To2AnimationEnabled;
            if (isAddSingle && isAddEnable && mAfterAnimationCallback != null) {
                HnLogger.info(TAG, "onLayoutChildren, close state, do open animation");
                mAfterAnimationCallback.doAfterAnimation();
            } else {
                HnLogger.info(TAG, "onLayoutChildren, close state, no animation required after layout");
                setIsLayoutFinished(true);
                setAnimationListenerEnd();
            }
        }

        // While the adapter runs either of these animations, layout returns early, so the
        // animating views are neither scrapped nor given new transforms.
        if (mAdapter.getIsDoingBigFromLeftAnim()) {
            HnLogger.info(TAG, " onLayoutChildren is doing big from left animation, just return");
            return;
        }

        if (mAdapter.isDoingStretchAnim()) {
            HnLogger.error(TAG, " onLayoutChildren isDoingStretchAnim, just return");
            return;
        }
        onLayoutChildrenInner(recycler);
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        // Returning null tells RecyclerView that no focus target was found, so focus stays where
        // it is.
        return null;
    }

    /**
     * 按当前偏移量整体移动子view
     */
    public void resetChildrenOffset() {
        // Moves every child down by mOffset, which is the opposite of the -mOffset shift that
        // fillVertical applies in OPEN.
        offsetChildrenVertical(mOffset);
    }

    /**
     * scroll滑动后会执行此方法
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 tells RecyclerView that nothing was consumed when there is no movement or no
        // items.
        if (dy == 0 || state.getItemCount() == 0) {
            return 0;
        }
        if (mState == State.OPEN) {
            // In OPEN the sign is flipped twice, so the value returned is what was actually
            // consumed. Example: dy 30, mOffset 0, range 100. scrollByOffset(-30) sets mOffset to
            // 30, shifts the children by -30 and returns -30, so this method reports 30 consumed.
            return -scrollByOffset(-dy);
        } else {
            // In EXPAND and COLLAPSE, dy is passed to fillVertical as its top argument, and the
            // whole dy is always reported as consumed.
            fillVerticalForScroll(recycler, dy, mAdapter);
            return dy;
        }
    }

    /**
     * 展开、收起过程中滑动距离变化时的监听
     */
    public interface ScrollUpdateCallback {
        /**
         * 展开、收起过程中滑动距离变化时的监听
         *
         * @param scrollProgress 滑动的百分比
         * @param scrollDistance 滚动距离
         * @param remainingDistance 剩余距离
         */
        void onUpdate(float scrollProgress, int scrollDistance, int remainingDistance);
    }

    /**
     * layoutManager更新开始和结束时的回调,用于添加动画和删除动画
     */
    public interface StackSizeChangedCallback {
        /**
         * 添加或删除动画开始时的回调
         *
         * @param animType animType
         */
        void onAnimationStart(int animType);

        /**
         * 添加或删除动画结束时的回调
         *
         * @param animType animType
         */
        void onAnimationEnd(int animType);

        /**
         * 添加引起堆数量发生变化时的回调
         */
        void onInsert();

        /**
         * 删除引起堆数量发生变化时的回调
         */
        void onRemoved();
    }

    /**
     * Invoked from onLayoutChildren and onLayoutChildrenNonClosed when an add or 1-to-2 animation
     * is enabled in the matching layout branch. When no callback is set, setAnimationListenerEnd
     * ends the animation state at once instead.
     */
    public interface AfterAnimationCallback {
        /**
         * 动画结束执行回调
         */
        void doAfterAnimation();
    }

    /**
     * 设置layoutManager的状态
     *
     * @param state State
     */
    public void setState(State state) {
        // refreshStateData runs after the field is stored. Entering CLOSE resets mOffset to 0, and
        // entering OPEN asks the adapter to notify a data change.
        mState = state;
        refreshStateData(state);
    }

    public void updateStackInfo(StackInfo stackInfo) {
        // A null StackInfo is ignored and the previous dimensions are kept.
        if (null == stackInfo) {
            return;
        }
        mStackInfo = stackInfo;
        mIsFoldFullScreen = stackInfo.isFoldFullScreen();
        mParallelWidth = stackInfo.getParallelWidth();
        mMasterWidth = stackInfo.getMasterWidth();
        mMargin = stackInfo.getMargin();
        mCardHeight = stackInfo.getCardHeight();
        mHasStackInfo = true;
        // Marks the data as changed, so the next closed layout reapplies the TransBuilder presets
        // with the new sizes.
        mIsDateChanged = true;
    }

    public void setStackAdapter(HnStackViewAdapter adapter) {
        // Must be set before the first layout, because onLayoutChildren reads mAdapter without a
        // null check.
        mAdapter = adapter;
    }

    /**
     * 设置数据是否变化
     *
     * @param isDateChanged isDateChanged
     */
    public void setDateChanged(boolean isDateChanged) {
        this.mIsDateChanged = isDateChanged;
    }

    /**
     * 增加滑动更新监听器
     *
     * @param callback callback
     */
    public void addUpdateCallback(ScrollUpdateCallback callback) {
        // Null is ignored. The same callback can be added more than once, and it is then notified
        // once per registration.
        if (callback != null) {
            mScrollUpdateCallbacks.add(callback);
        }
    }

    /**
     * 清除所有的滑动更新监听器
     */
    public final void clearUpdateCallback() {
        mScrollUpdateCallbacks.clear();
    }

    /**
     * 获取展开最大VIEW高度间距
     *
     * @return 展开最大VIEW高度间距
     */
    public int getExpandEndY() {
        // Returns the second value of the first position pair. In calculateExpandView the first
        // entry has the largest visible index, so this is the farthest target top, and OPEN uses
        // it to size mScrollRange.
        if (mPositionPairs == null) {
            return 0;
        }
        if (mPositionPairs.size() > 0) {
            return mPositionPairs.get(0).second;
        } else {
            return 0;
        }
    }

    /**
     * 获取展开最大堆数量
     *
     * @return 展开最大堆数量
     */
    public int getExpandLayerMaxCount() {
        return mExpandLayerMaxCount;
    }

    /**
     * 设置展开最大堆数量
     *
     * @param expandLayerMaxCount expandLayerMaxCount
     */
    public void setExpandLayerMaxCount(int expandLayerMaxCount) {
        // calculateExpandView treats a negative value, a value above the layer count, and any
        // value in OPEN as 0, which shows every layer.
        this.mExpandLayerMaxCount = expandLayerMaxCount;
    }

    /**
     * 获得position所在的layer
     *
     * @param position 位置
     * @return the layer
     */
    public int getLayerByPosition(int position) {
        // Without an adapter, layer 0 is returned.
        if (mAdapter == null) {
            HnLogger.error(TAG, "getLayerByPosition, mAdapter is null");
            return 0;
        }
        int layerCount = mAdapter.getLayerCount();
        // Assumes the layers' first adapter positions rise with the layer index, and finds the
        // layer whose range [first position, next layer's first position) holds the position.
        // Example: layers start at 0, 2 and 3. Position 2 gives layer 1, position 5 falls through
        // to the last layer (2), and a position before the first start gives 0.
        for (int i = 0; i < layerCount - 1; i++) {
            int curLeftPosition = mAdapter.getStackItem(i).positionArray[0];
            int nextLeftPosition = mAdapter.getStackItem(i + 1).positionArray[0];
            if (position >= curLeftPosition && position < nextLeftPosition) {
                return i;
            }
        }
        if (position >= mAdapter.getStackItem(layerCount - 1).positionArray[0]) {
            return layerCount - 1;
        }
        return 0;
    }

    /**
     * 是否需要重新计算收起的属性
     *
     * @return the boolean
     */
    public boolean getNeedCalculateCollapseView() {
        return mNeedCalculateCollapseView;
    }

    /**
     * 设置需要重新计算收起的属性
     *
     * @param needCalculateCollapseView needCalculateCollapseView
     */
    public void setNeedCalculateCollapseView(boolean needCalculateCollapseView) {
        this.mNeedCalculateCollapseView = needCalculateCollapseView;
    }

    /**
     * 是否需要重新计算展开的属性
     *
     * @return the boolean
     */
    public boolean getNeedCalculateExpandView() {
        return mNeedCalculateExpandView;
    }

    /**
     * 设置是否需要重新计算展开的属性
     *
     * @param needCalculateExpandView needCalculateExpandView
     */
    public void setNeedCalculateExpandView(boolean needCalculateExpandView) {
        mNeedCalculateExpandView = needCalculateExpandView;
    }

    /**
     * 获取偏移量
     *
     * @return the offset
     */
    public int getOffset() {
        return mOffset;
    }

    /**
     * 设置偏移量
     *
     * @param offset offset
     */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    /**
     * 获取OPEN添加删除阶段的callback
     *
     * @return the add and remove animate callback
     */
    public StackSizeChangedCallback getOpenStateStackUpdateCallback() {
        return mStackSizeChangedCallback;
    }

    /**
     * 设置OPEN添加删除阶段的callback
     *
     * @param callback callback
     */
    public void setStackSizeChangedCallback(StackSizeChangedCallback callback) {
        mStackSizeChangedCallback = callback;
    }

    /**
     * 获取 STATE_OPEN的滑动范围
     *
     * @return the scroll range
     */
    public float getScrollRange() {
        return mScrollRange;
    }

    /**
     * 设置 STATE_OPEN的滑动范围
     *
     * @param scrollRange scrollRange
     */
    public void setScrollRange(float scrollRange) {
        // A negative range, which happens when the expanded content is shorter than the container,
        // is stored as 0, so OPEN does not scroll.
        if (scrollRange < 0f) {
            mScrollRange = 0f;
        } else {
            mScrollRange = scrollRange;
        }
    }

    /**
     * 获取容器高度
     *
     * @return the container height
     */
    public int getContainerHeight() {
        return mContainerHeight;
    }

    /**
     * 设置容器高度
     *
     * @param containerHeight containerHeight
     */
    public void setContainerHeight(int containerHeight) {
        mContainerHeight = containerHeight;
    }

    /**
     * 获取 滑动距离
     *
     * @return the scroll distance
     */
    public float getScrollDistance() {
        return mScrollDistance;
    }

    /**
     * 设置 滑动距离
     *
     * @param scrollDistance scrollDistance
     */
    public void setScrollDistance(float scrollDistance) {
        mScrollDistance = scrollDistance;
    }

    /**
     * 获取堆大小被改变的大小
     *
     * @return the stack size changed size
     */
    public int getStackSizeChangedSize() {
        return mStackSizeChangedSize;
    }

    /**
     * 设置堆大小被改变的大小
     *
     * @param stackSizeChangedSize stackSizeChangedSize
     */
    public void setStackSizeChangedSize(int stackSizeChangedSize) {
        mStackSizeChangedSize = stackSizeChangedSize;
    }

    /**
     * 设置stackItem vertical间距
     *
     * @param marginSize marginSize
     */
    public void setStackItemMargin(int marginSize) {
        mStackItemMargin = marginSize;
    }

    /**
     * 获取stackItem vertical间距
     *
     * @return the stack item margin
     */
    public int getStackItemMargin() {
        return mStackItemMargin;
    }

    /**
     * 获取布局状态
     *
     * @return the state
     */
    public State getState() {
        return mState;
    }

    /**
     * 获取布局是否结束
     *
     * @return the is layout finished
     */
    public boolean getIsLayoutFinished() {
        HnLogger.info(TAG, "getIsLayoutFinished " + mIsLayoutFinishedFlag);
        return mIsLayoutFinishedFlag;
    }

    /**
     * 设置布局是否结束
     *
     * @param isLayoutFinished isLayoutFinished
     */
    public void setIsLayoutFinished(boolean isLayoutFinished) {
        HnLogger.info(TAG, "setIsLayoutFinished " + isLayoutFinished);
        mIsLayoutFinishedFlag = isLayoutFinished;
    }

    /**
     * 获取移动 StackItem 信息
     *
     * @param oldStackItemList 旧item列表
     * @param newStackItemList 新item列表
     * @return the move stack item map
     */
    private HashMap<StackItem, Integer> getOpenStateMoveStackItemMap(List<StackItem> oldStackItemList,
            List<StackItem> newStackItemList) {
        // Returns null when the animator cannot be reached. applyStackTranslation treats a null
        // map as "nothing moves".
        if (mAdapter == null || mAdapter.getHnStackView() == null || mAdapter.getHnStackView().mHnStackAnimator
                == null) {
            HnLogger.error(TAG, "getOpenStateMoveStackItemMapByLists, param error");
            return null;
        }
        List<Pair<StackItem, Integer>> list =
                mAdapter.getHnStackView().mHnStackAnimator.getMoveStackItemPairsByLists(oldStackItemList,
                        newStackItemList, true);
        HashMap<StackItem, Integer> map = new HashMap<>();
        // If the list holds the same StackItem twice, the later pair replaces the earlier one in
        // the map.
        for (Pair<StackItem, Integer> item : list) {
            map.put(item.first, item.second);
        }
        return map;
    }

    /**
     * 获取添加 StackItem 信息
     *
     * @param oldStackItemList oldStackItemList
     * @param newStackItemList newStackItemList
     * @return the open state add stack items
     */
    private List<StackItem> getOpenStateAddStackItems(List<StackItem> oldStackItemList,
            List<StackItem> newStackItemList) {
        // A null result makes setAddViewAlpha do nothing, so no view is hidden.
        if (mAdapter == null || mAdapter.getHnStackView() == null || mAdapter.getHnStackView().mHnStackAnimator
                == null) {
            HnLogger.error(TAG, "getOpenStateAddStackItemsByLists, param error");
            return null;
        }
        return mAdapter.getHnStackView().mHnStackAnimator.getAddStackItemsByLists(oldStackItemList, newStackItemList,
                false);
    }

    /**
     * 设置 OPEN状态的动画数据
     *
     * @param oldStackItemList oldStackItemList
     * @param newStackItemList newStackItemList
     */
    public void setOpenStateAnimationData(List<StackItem> oldStackItemList, List<StackItem> newStackItemList) {
        // Only references are stored. calculateExpandView reads them when the add animation is
        // enabled, and onLayoutChildren checks the new list's size.
        mOldStackItems = oldStackItemList;
        mNewStackItems = newStackItemList;
    }

    /**
     * 设置删除动画的执行状态
     *
     * @param isRemoveAnimationEnabled isRemoveAnimationEnabled
     */
    public void setIsRemoveAnimationEnabled(boolean isRemoveAnimationEnabled) {
        mIsRemoveAnimationEnabled = isRemoveAnimationEnabled;
    }

    /**
     * 设置 添加动画的执行状态变量值
     *
     * @param isAddAnimationEnabled isAddAnimationEnabled
     */
    public void setIsAddAnimationEnabled(boolean isAddAnimationEnabled) {
        mIsAddAnimationEnabled = isAddAnimationEnabled;
    }

    /**
     * 获取 1-2拖多的一个状态
     *
     * @return the boolean
     */
    public boolean getIs1To2AnimationEnabled() {
        return mIs1To2AnimationEnabled;
    }

    /**
     * 设置 1-2拖多的一个状态
     *
     * @param is1To2AnimationEnabled is1To2AnimationEnabled
     */
    public void setIs1To2AnimationEnabled(boolean is1To2AnimationEnabled) {
        mIs1To2AnimationEnabled = is1To2AnimationEnabled;
    }

    /**
     * 设置 OPEN状态动画的状态
     *
     * @param isOpenAnimationEnabled isOpenAnimationEnabled
     */
    public void setIsOpenAnimationEnabled(boolean isOpenAnimationEnabled) {
        mIsOpenAnimationEnabled = isOpenAnimationEnabled;
    }

    /**
     * setAfterAnimationCallback
     *
     * @param callback AfterAnimationCallback
     */
    public void setAfterAnimationCallback(AfterAnimationCallback callback) {
        mAfterAnimationCallback = callback;
    }

    /**
     * 通知动画结束并重置动画状态
     */
    public void setAnimationListenerEnd() {
        // If the listener cannot be reached, the method returns before clearing any flag, and the
        // pending animation state stays as it was.
        if (mAdapter == null || mAdapter.getHnStackView() == null || mAdapter.getHnStackView().getAnimationListener()
                == null) {
            HnLogger.error(TAG, "setAnimationListenerEnd, param is null");
            return;
        }
        mAdapter.getHnStackView().getAnimationListener().onAnimationEnd(5);
        // The flags are cleared before fillVertical runs. In OPEN the following pass goes through
        // calculateExpandView again, which then builds no move map or add list. Views therefore
        // lose their temporary translation and transparency and settle at their final places.
        setIsAddAnimationEnabled(false);
        setIsRemoveAnimationEnabled(false);
        setIs1To2AnimationEnabled(false);
        setIsOpenAnimationEnabled(false);

        if (mRecycler != null) {
            fillVertical(mRecycler, 0.0f, mAdapter);
        }
    }

    /**
     * OPEN_STATE的 堆数量增加时的回调
     */
    public void callInsertBack() {
        // Reports an insertion only in OPEN with a positive pending size change. Resetting the
        // size to 0 means each change is reported once.
        if (mState == State.OPEN && mStackSizeChangedCallback != null && mStackSizeChangedSize > 0) {
            HnLogger.info(TAG, "callInsertBack");
            mStackSizeChangedCallback.onInsert();
            mStackSizeChangedSize = 0;
        }
    }

    /**
     * OPEN_STATE的 删除堆动画开始时的回调
     */
    public void callRemoveAnimationStartCallBack() {
        // The start of a removal is reported only in OPEN, while callRemoveAnimationEndCallBack
        // reports the end in any state.
        if (mState == State.OPEN && mStackSizeChangedCallback != null) {
            HnLogger.info(TAG, "callRemoveAnimationStartCallBack");
            mStackSizeChangedCallback.onAnimationStart(1);
        }
    }

    /**
     * 删除堆动画结束时的回调
     */
    public void callRemoveAnimationEndCallBack() {
        if (mStackSizeChangedCallback != null) {
            HnLogger.info(TAG, "callRemoveAnimationEndCallBack");
            mStackSizeChangedCallback.onAnimationEnd(1);
        }
    }

    /**
     * OPEN_STATE的 堆数量减少时的回调
     */
    public void callRemoveBack() {
        // Mirrors callInsertBack for a negative pending size, then resets the size so the removal
        // is reported once.
        if (mState == State.OPEN && mStackSizeChangedCallback != null && mStackSizeChangedSize < 0) {
            HnLogger.info(TAG, "callRemoveBack");
            mStackSizeChangedCallback.onRemoved();
            mStackSizeChangedSize = 0;
        }
    }

    /**
     * OPEN_STATE的 增加堆动画开始时的回调
     */
    public void callInsertAnimationStartCallBack() {
        if (mState == State.OPEN && mStackSizeChangedCallback != null) {
            HnLogger.info(TAG, "callInsertAnimationStartCallBack");
            mStackSizeChangedCallback.onAnimationStart(0);
        }
    }

    /**
     * OPEN_STATE的 增加堆动画结束时的回调
     */
    public void callInsertAnimationEndCallBack() {
        if (mState == State.OPEN && mStackSizeChangedCallback != null) {
            HnLogger.info(TAG, "callInsertAnimationEndCallBack");
            mStackSizeChangedCallback.onAnimationEnd(0);
        }
    }

    /**
     * onLayoutChildrenInner
     *
     * @param recycler recycler
     */
    public void onLayoutChildrenInner(RecyclerView.Recycler recycler) {
        // The stacked layout used in CLOSE.
        handleClosedStateLayout(recycler);
    }

    /**
     * getViewForPosition
     *
     * @param recycler recycler
     * @param position position
     * @return the view for position without exception
     */
    public View getViewForPositionWithOutException(RecyclerView.Recycler recycler, int position) {
        // Recycler.getViewForPosition throws IndexOutOfBoundsException for a position outside the
        // adapter's item count. Here that becomes null, and every caller logs the null and skips
        // the card.
        if (recycler == null) {
            return null;
        }
        try {
            return recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            HnLogger.error(TAG, " getViewForPosition exception position = " + position + " count = "
                    + (mAdapter == null ? " " : mAdapter.getItemCount()));
            return null;
        }
    }

    /**
     * 摆放有两张卡的堆
     *
     * @param recycler    recycler
     * @param positions   在主列表中的位置
     * @param visibleType 在可见区中的位置类型
     * @param isDoubleAnimation 是否需要动画
     */
    private void layoutParallelStackItem(RecyclerView.Recycler recycler, int[] positions, int visibleType,
            boolean isDoubleAnimation) {
        // positionArray[1] is taken as the left (parallel) card and positionArray[0] as the master
        // card, which is the same order the collapse and expand calculations use.
        View childView = getViewForPositionWithOutException(recycler, positions[1]);
        View childView2 = getViewForPositionWithOutException(recycler, positions[0]);
        if (childView == null || childView2 == null) {
            HnLogger.error(TAG,
                    "getViewForPosition" + " parallelView = " + childView + " masterView = " + childView2);
            return;
        }
        addViewByLayer(childView, visibleType);
        addViewByLayer(childView2, visibleType);
        // measureChildWithMargins adds the padding back, so subtracting it here leaves exactly the
        // intended width. Example: width 1000, mParallelWidth 300, padding 20+20. widthUsed =
        // 1000-300-40 = 660, and the available width is 1000-(40+660) = 300 less the child's
        // margins.
        int widthUsed = getPaddingRight() + getPaddingLeft();
        measureChildWithMargins(childView, getWidth() - mParallelWidth - widthUsed, calHeightUsed());
        // With a double animation outside fold full screen, the master is given mMasterWidth +
        // mParallelWidth + mMargin, so it spans both columns. Otherwise it gets only mMasterWidth.
        if (isDoubleAnimation && !mIsFoldFullScreen) {
            measureChildWithMargins(childView2, getWidth() - mMasterWidth - mParallelWidth - mMargin - widthUsed,
                    calHeightUsed());
        } else {
            measureChildWithMargins(childView2, getWidth() - mMasterWidth - widthUsed, calHeightUsed());
        }
        // The parallel card sits at the left padding and the master in the right column. In the
        // double-animation case the master is then laid out again at the left padding, which
        // overrides the side placement.
        layoutDecoratedAtPadding(childView);
        layoutCardAtSide(childView2, false);
        if (isDoubleAnimation && !mIsFoldFullScreen) {
            layoutDecoratedAtPadding(childView2);
        }
        layoutNormal(childView, visibleType);
        layoutNormal(childView2, visibleType);
        // In fold full screen, when the next layer holds the parallel layout and the current layer
        // has two cards and is not the base layer, the second base card takes the PREVIOUS_LAYER
        // style. layoutNormal ignores a null base view.
        if (mIsFoldFullScreen && visibleType == NEXT_LAYER && mCurrentLayer != mAdapter.getBaseCardLayer()
                && mCurrentLayerCardCount == 2) {
            layoutNormal(mSecondBaseView, PREVIOUS_LAYER);
        }
        // The layer is already laid out, so getWidth is valid here. The parallel card is pushed
        // left by its width minus its right padding. Example: width 300, right padding 0,
        // translationX -300.
        if (isDoubleAnimation && visibleType == CURRENT_LAYER) {
            childView.setTranslationX(TRANSLATION_REVERSE_DIRECTION
                    * (childView.getWidth() - childView.getPaddingRight()));
        }
    }

    /**
     * 摆放只有一张卡的堆
     *
     * @param recycler    recycler
     * @param positions   在主列表中的位置
     * @param visibleType 在可见区中的位置类型
     * @param isBigBase   是否为大底卡布局
     */
    private void layoutSingleCardLayer(RecyclerView.Recycler recycler, int[] positions, int visibleType,
            boolean isBigBase) {
        View view = getViewForPositionWithOutException(recycler, positions[0]);
        if (view == null) {
            HnLogger.error(TAG, "getViewForPosition exception");
            return;
        }
        addViewByLayer(view, visibleType);
        int widthUsed = getPaddingRight() + getPaddingLeft();
        // Fold full screen: a big base card gets mParallelWidth + mMasterWidth + mMargin and sits
        // at the left padding. Otherwise it gets mMasterWidth and sits in the right column via
        // layoutCardAtSide.
        if (mIsFoldFullScreen) {
            int width;
            int margin;
            if (isBigBase) {
                width = getWidth() - mParallelWidth - mMasterWidth;
                margin = mMargin;
            } else {
                width = getWidth();
                margin = mMasterWidth;
            }
            measureChildWithMargins(view, width - margin - widthUsed, calHeightUsed());
            layoutCardAtSide(view, isBigBase);
        } else {
            // Outside fold full screen, a single card spans both columns plus the margin and is
            // placed at the top-left padding corner.
            measureChildWithMargins(view, getWidth() - mParallelWidth - mMasterWidth - mMargin - widthUsed,
                    calHeightUsed());
            layoutDecorated(view, getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + getDecoratedMeasuredWidth(view),
                    getPaddingTop() + getDecoratedMeasuredHeight(view));
        }
        layoutNormal(view, visibleType);
    }

    /**
     * 获得参加滑动动作的子view
     *
     * @param position 位置
     * @return the view from temp view list
     */
    private View getViewFromTempViewList(int position) {
        // An index past the end falls back to the first view instead of reading out of range.
        if (position > mVisibleViews.size() - 1) {
            HnLogger.error(TAG, "getViewFromTempViewList index error");
            position = 0;
        }
        return mVisibleViews.get(position);
    }

    /**
     * 计算第index个可见view的累计top
     *
     * @param index index
     * @return the int
     */
    private int calSumViewTop(int index) {
        // The result is (index+1)*paddingTop + index*(mStackItemMargin + mCardHeight). Example:
        // index 2, paddingTop 10, margin 16, card 200 gives 30 + 2*216 = 462. A negative index
        // gives 0.
        int sumViewTop = 0;
        if (index < 0) {
            return sumViewTop;
        }
        for (int i = 0; i <= index; i++) {
            int translation = getPaddingTop() + (i == 0 ? 0 : mStackItemMargin + mCardHeight);
            sumViewTop += translation;
        }
        HnLogger.info(TAG, "calSumViewTop, position " + index + " sumViewTop " + sumViewTop);
        return sumViewTop;
    }

    /**
     * 计算收起时视图view的信息
     *
     * @param recycler recycler
     * @param adapter  adapter
     */
    private void calculateCollapseView(RecyclerView.Recycler recycler, HnStackViewAdapter adapter) {
        // Reads the positions of the currently attached views before they are scrapped. If nothing
        // is visible, the cached lists are left as they were.
        int firstPosition = findFirstVisibleItemPosition();
        int lastPosition = findLastVisibleItemPosition();
        if (firstPosition < 0 || lastPosition < 0) {
            return;
        }
        mVisibleViews.clear();
        mPositionPairs.clear();
        mPositionRatios.clear();
        mStartLayer = 0;
        mEndLayer = 0;

        int lastViewSlideY = getPaddingTop();
        View lastView = findViewByPosition(firstPosition);
        if (lastView != null) {
            // The first visible view's absolute top is the denominator of every ratio. A value of
            // 0 returns early, which avoids dividing by zero.
            lastViewSlideY = Math.abs(lastView.getTop());
        }
        if (lastViewSlideY == 0) {
            HnLogger.error(TAG, "calculateCollapseView, lastViewSlideY is 0");
            return;
        }
        mHasTailLayer = false;
        // Scrapped views come back from getViewForPosition still holding their last layout bounds,
        // and the tops read below are those bounds.
        detachAndScrapAttachedViews(recycler);
        int startLayer = getLayerByPosition(firstPosition);
        int endLayer = getLayerByPosition(lastPosition);
        int layerCount = adapter.getLayerCount();
        mStartLayer = startLayer;
        mEndLayer = endLayer;
        if (mStartLayer < 0 || mStartLayer > layerCount - 1) {
            HnLogger.error(TAG, "calculateCollapseView, mStartLayer error");
            return;
        }
        LogBuilder.appendAndLog(new StringBuilder("calculateCollapseView, mStartLayer ")
                .append(mStartLayer).append(" mEndLayer "), mEndLayer, TAG);
        int currentLayer = mStartLayer;
        boolean flag = true;
        while (flag) {
            // 每层有1个或2个view
            StackItem stackItem = mAdapter.getStackItem(currentLayer);
            if (stackItem.positionArray.length == 1) {
                View tmpView = getViewForPositionWithOutException(recycler, stackItem.positionArray[0]);
                if (tmpView == null) {
                    HnLogger.error(TAG, "getViewForPosition calculateCollapseView tmpView exception");
                    return;
                }
                // Translations left from an earlier animation are removed, so the recorded
                // geometry and the later layout start untransformed.
                clearTranslation(tmpView);
                mVisibleViews.add(tmpView);
                int paddingTopMin = Math.min(tmpView.getTop(), getPaddingTop());
                int paddingTopMax = Math.max(tmpView.getTop(), getPaddingTop());
                // The pair always runs from the smaller to the larger of the view's top and
                // paddingTop. Example: first view top -400 gives lastViewSlideY 400. A view at
                // -200 records (-200, paddingTop) with ratio 0.5, and a view at 300 records
                // (paddingTop, 300) with ratio 0.75.
                mPositionPairs.add(new Pair<>(paddingTopMin, paddingTopMax));
                mPositionRatios.add(Math.abs(tmpView.getTop()) * 1.0f / lastViewSlideY);
            } else if (stackItem.positionArray.length == 2) {
                // The left card is recorded before the right one. fillVertical relies on that
                // order when it calls dealLeftCardView and then dealRightCardView on consecutive
                // indexes.
                View leftView = getViewForPositionWithOutException(recycler, stackItem.positionArray[1]);
                if (leftView == null) {
                    HnLogger.error(TAG, "getViewForPosition calculateCollapseView leftView exception");
                    return;
                }
                clearTranslation(leftView);
                mVisibleViews.add(leftView);
                int leftViewPaddingTopMin = Math.min(leftView.getTop(), getPaddingTop());
                int leftViewPaddingTopMax = Math.max(leftView.getTop(), getPaddingTop());
                mPositionPairs.add(new Pair<>(leftViewPaddingTopMin, leftViewPaddingTopMax));
                mPositionRatios.add(Math.abs(leftView.getTop()) * 1.0f / lastViewSlideY);

                View rightView = getViewForPositionWithOutException(recycler, stackItem.positionArray[0]);
                if (rightView == null) {
                    HnLogger.error(TAG, "getViewForPosition calculateCollapseView rightView exception");
                    return;
                }
                clearTranslation(rightView);
                mVisibleViews.add(rightView);
                int rightViewPaddingTopMin = Math.min(rightView.getTop(), getPaddingTop());
                int rightViewPaddingTopMax = Math.max(rightView.getTop(), getPaddingTop());
                mPositionPairs.add(new Pair<>(rightViewPaddingTopMin, rightViewPaddingTopMax));
                mPositionRatios.add(Math.abs(rightView.getTop()) * 1.0f / lastViewSlideY);
            } else {
                HnLogger.error(TAG, "calculateCollapseView, mPositionArray length error");
            }

            if (currentLayer == mEndLayer) {
                flag = false;
            }
            // Walks the layers downward with wraparound until the end layer has been handled.
            // Example: 5 layers, start 1, end 3 visits 1, 0, 4, 3.
            currentLayer = (currentLayer - 1 + layerCount) % layerCount;
        }
        // When the last visible layer is already the current layer, no tail entry is needed.
        if (mEndLayer == mCurrentLayer) {
            return;
        }
        LogBuilder.appendAndLog(new StringBuilder("calculateCollapseView, mEndLayer ")
                .append(mEndLayer).append(" mCurrentLayer "), mCurrentLayer, TAG);
        // The current layer is appended as a tail whose pairs start above the top edge and end at
        // paddingTop. During the collapse it slides down into the stacked position.
        mHasTailLayer = true;
        StackItem tailStackItem = mAdapter.getStackItem(mCurrentLayer);
        int tmpPaddingRight = getPaddingRight();
        int tmpPaddingLeft = getPaddingLeft();
        int widthUsed = tmpPaddingRight + tmpPaddingLeft;
        if (tailStackItem.positionArray.length == 1) {
            View tmpView = getViewForPositionWithOutException(recycler, tailStackItem.positionArray[0]);
            if (tmpView == null) {
                HnLogger.error(TAG, "getViewForPosition calculateCollapseView masterView exception");
                return;
            }
            measureChildWithMargins(tmpView, getWidth() - mMasterWidth - mParallelWidth - mMargin - widthUsed,
                    calHeightUsed());
            // Falls back to the measured height when no card height is configured. Example: card
            // 200, paddingTop 10, margin 16 gives topPosition 226, pair (-226, 10) and ratio
            // 226/lastViewSlideY.
            int tmpHeight = mCardHeight <= 0 ? tmpView.getMeasuredHeight() : mCardHeight;
            int topPosition = tmpHeight + getPaddingTop() + mStackItemMargin;
            mVisibleViews.add(tmpView);
            mPositionPairs.add(new Pair<>(-topPosition, getPaddingTop()));
            mPositionRatios.add(topPosition * 1.0f / lastViewSlideY);
        } else if (tailStackItem.positionArray.length == 2) {
            View leftView = getViewForPositionWithOutException(recycler, tailStackItem.positionArray[1]);
            if (leftView == null) {
                HnLogger.error(TAG, "getViewForPosition calculateCollapseView leftView2 exception");
                return;
            }
            measureChildWithMargins(leftView, getWidth() - mParallelWidth - widthUsed, calHeightUsed());
            int tmpHeight = mCardHeight <= 0 ? leftView.getMeasuredHeight() : mCardHeight;
            int topPosition = tmpHeight + getPaddingTop() + mStackItemMargin;
            mVisibleViews.add(leftView);
            mPositionPairs.add(new Pair<>(-topPosition, getPaddingTop()));
            mPositionRatios.add(topPosition * 1.0f / lastViewSlideY);

            View rightView = getViewForPositionWithOutException(recycler, tailStackItem.positionArray[0]);
            if (rightView == null) {
                HnLogger.error(TAG, "getViewForPosition calculateCollapseView rightView2 exception");
                return;
            }
            int tmpPaddingWidth;
            int tmpMarginWidth;
            // The tail's master card is measured across both columns only when the current layer's
            // update type is 2 outside fold full screen. Otherwise it gets mMasterWidth.
            if (mCardUpdateAnimType == 2 && !mIsFoldFullScreen) {
                tmpPaddingWidth = getWidth() - mMasterWidth - mParallelWidth;
                tmpMarginWidth = mMargin;
            } else {
                tmpPaddingWidth = getWidth();
                tmpMarginWidth = mMasterWidth;
            }
            measureChildWithMargins(rightView, tmpPaddingWidth - tmpMarginWidth - widthUsed, calHeightUsed());
            tmpHeight = mCardHeight <= 0 ? rightView.getMeasuredHeight() : mCardHeight;
            topPosition = tmpHeight + getPaddingTop() + mStackItemMargin;
            mVisibleViews.add(rightView);
            mPositionPairs.add(new Pair<>(-topPosition, getPaddingTop()));
            mPositionRatios.add(topPosition * 1.0f / lastViewSlideY);
        } else {
            HnLogger.error(TAG, "calculateCollapseView, mPositionArray length error");
        }
    }

    /**
     * 计算展开过程view属性信息
     *
     * @param recycler recycler
     * @param adapter  adapter
     */
    private void calculateExpandView(RecyclerView.Recycler recycler, HnStackViewAdapter adapter) {
        mVisibleViews.clear();
        mPositionPairs.clear();
        mPositionRatios.clear();
        mStartLayer = 0;
        mEndLayer = 0;
        mHasTailLayer = false;
        // A fresh list rather than clear(), so views recorded in an earlier pass no longer count
        // as added views.
        mAddedViews = new ArrayList<>();
        HnLogger.info(TAG, "calculateExpandView, mIsAddAnimationEnabled " + mIsAddAnimationEnabled
                + " mIsRemoveAnimationEnabled " + mIsRemoveAnimationEnabled
                + " mIs1To2AnimationEnabled " + mIs1To2AnimationEnabled);
        // The move map and the add list exist only while the add animation is enabled. Otherwise
        // both are null, and applyStackTranslation and setAddViewAlpha do nothing.
        mMoveStackItemMap = mIsAddAnimationEnabled ? getOpenStateMoveStackItemMap(mOldStackItems,
                mNewStackItems) : null;
        mAddStackItems = mIsAddAnimationEnabled ? getOpenStateAddStackItems(mOldStackItems, mNewStackItems) : null;

        // Blocks onLayoutChildrenNonClosed until the animation path sets the layout back to
        // finished, so a relayout does not reset views in the middle of the animation.
        if (mState == State.OPEN && (mIsAddAnimationEnabled || mIs1To2AnimationEnabled)) {
            HnLogger.info(TAG, "calculateExpandView, setIsLayoutFinished false 2");
            setIsLayoutFinished(false);
        }

        detachAndScrapAttachedViews(recycler);
        int layerCount = adapter.getLayerCount();

        int realExpandLayerCount = mExpandLayerMaxCount;
        if (mExpandLayerMaxCount < 0 || mExpandLayerMaxCount > layerCount || mState == State.OPEN) {
            realExpandLayerCount = 0;
        }
        // Returning before the modulo arithmetic below avoids dividing by zero when there are no
        // layers.
        if (layerCount <= 0) {
            return;
        }
        // With a count r, the loop visits r layers ending at the current one, and r = 0 visits all
        // layers. Example: 5 layers, current 2. r = 3 starts at (2-1+3+5)%5 = 4 and visits 4, 3,
        // 2. r = 0 starts at 1 and visits 1, 0, 4, 3, 2.
        mStartLayer = (mCurrentLayer - 1 + realExpandLayerCount + layerCount) % layerCount;
        mEndLayer = mCurrentLayer;
        if (mStartLayer < 0 || mStartLayer > layerCount - 1) {
            HnLogger.error(TAG, "calculateExpandView, mStartLayer error");
            return;
        }
        // The visible index of the first layer. It counts down once per layer, so the current
        // layer ends at 0 (target top = paddingTop) and farther layers get larger tops. Both cards
        // of a layer share one index.
        int currentVisibleLayerCount = (mStartLayer - mCurrentLayer + layerCount) % layerCount;
        LogBuilder.appendAndLog(new StringBuilder("calculateExpandView, mStartLayer ")
                .append(mStartLayer).append(" mEndLayer "), mEndLayer, TAG);
        int currentLayer = mStartLayer;
        boolean flag = true; // 从mStartLayer至mEndLayer,依次计算每个view的堆叠位置
        while (flag) {
            StackItem stackItem = mAdapter.getStackItem(currentLayer);
            int cardUpdateType = stackItem.getCardUpdateAnimType();
            if (stackItem.positionArray.length == 1) {
                calculateExpandOneView(recycler, stackItem, currentVisibleLayerCount);
            } else if (stackItem.positionArray.length == COUNT_OF_VIEWS_2) {
                calculateExpandTwoView(recycler, stackItem, currentVisibleLayerCount, cardUpdateType);
            } else {
                HnLogger.error(TAG, "length error");
            }
            currentVisibleLayerCount--;
            if (currentLayer == mEndLayer) {
                flag = false;
            }
            currentLayer = (currentLayer - 1 + layerCount) % layerCount;
        }
        int visibleCardSize = mPositionPairs.size();
        if (visibleCardSize <= 0) {
            HnLogger.error(TAG, "calculateExpandView: visibleCardSize <= 0");
            return;
        }
        // Each ratio is the view's target top divided by the first entry's target top, which is
        // the largest. Example: targets 462, 236 and 10 give ratios 1, about 0.51 and about 0.02.
        int visibleViewFirstTop = mPositionPairs.get(0).second;
        for (int i = 0; i < visibleCardSize; i++) {
            float ratio = mPositionPairs.get(i).second * 1.0f / visibleViewFirstTop;
            mPositionRatios.add(ratio);
        }
        if (mState == State.OPEN) {
            // The OPEN scroll range is how far the expanded content, including the last card's
            // height and the bottom padding, extends past the container. Example: 462 + 200 + 10 -
            // 500 = 172.
            int expandScrollRangeUnit = getExpandEndY() + mCardHeight;
            float scrollRange = getPaddingBottom() + expandScrollRangeUnit - mContainerHeight;
            HnLogger.info(TAG, "calculateExpandView: getExpandEndY " + getExpandEndY()
                    + " mContainerHeight " + mContainerHeight + " scrollRange " + scrollRange);
            setScrollRange(scrollRange);
        }
    }

    private void calculateExpandOneView(RecyclerView.Recycler recycler, StackItem stackItem, int position) {
        LogBuilder.appendAndLog(new StringBuilder("calculateExpandOneView masterView "),
                stackItem.positionArray[0], TAG);
        View masterView = getViewForPositionWithOutException(recycler, stackItem.positionArray[0]);
        if (masterView == null) {
            HnLogger.error(TAG, "getViewForPosition calculateExpandOneView exception");
            return;
        }
        // Zeroes the top read later by computeScrollProgress and resetViewNewRect.
        // resetViewNewRect treats a top of 0 as "use the first pair's start".
        masterView.setTop(0);
        // 清除位移
        clearTranslation(masterView);
        // The translation is cleared first, so only views in the move map or the add list carry an
        // offset or transparency into the layout.
        applyStackTranslation(masterView, stackItem);
        setAddViewAlpha(masterView, stackItem);
        int widthUsed = getPaddingRight() + getPaddingLeft();
        // A single card spans both columns plus the margin.
        measureChildWithMargins(masterView, getWidth() - mMasterWidth - mParallelWidth - mMargin - widthUsed,
                calHeightUsed());
        mVisibleViews.add(masterView);
        // Every expanding view starts at paddingTop and ends at its stacked target top.
        mPositionPairs.add(new Pair<>(getPaddingTop(), calSumViewTop(position)));
    }

    private void calculateExpandTwoView(RecyclerView.Recycler recycler, StackItem stackItem, int position,
            int cardUpdateType) {
        LogBuilder.appendAndLog(new StringBuilder("calculateExpandTwoView leftView "),
                stackItem.positionArray[1], TAG);
        View leftView = getViewForPositionWithOutException(recycler, stackItem.positionArray[1]);
        if (leftView == null) {
            HnLogger.error(TAG, "getViewForPosition calculateExpandTwoView leftView exception");
            return;
        }
        // Same reset order as the single-card case: top zeroed, translation cleared, then the move
        // offset and the add transparency applied.
        leftView.setTop(0);
        clearTranslation(leftView);
        applyStackTranslation(leftView, stackItem);
        setAddViewAlpha(leftView, stackItem);

        int widthUsed = getPaddingRight() + getPaddingLeft();
        // The left card gets exactly mParallelWidth.
        measureChildWithMargins(leftView, getWidth() - mParallelWidth - widthUsed, calHeightUsed());
        mVisibleViews.add(leftView);
        mPositionPairs.add(new Pair<>(getPaddingTop(), calSumViewTop(position)));
        LogBuilder.appendAndLog(new StringBuilder("calculateExpandTwoView rightView "),
                stackItem.positionArray[0], TAG);
        View rightView = getViewForPositionWithOutException(recycler, stackItem.positionArray[0]);
        if (rightView == null) {
            HnLogger.error(TAG, "getViewForPosition calculateExpandTwoView rightView exception");
            return;
        }
        rightView.setTop(0);
        clearTranslation(rightView);
        applyStackTranslation(rightView, stackItem);
        setAddViewAlpha(rightView, stackItem);
        // An update type of 2 outside fold full screen measures the right card across both
        // columns. Otherwise it gets mMasterWidth.
        if (cardUpdateType == 2 && !mIsFoldFullScreen) {
            HnLogger.info(TAG, "calculateExpandTwoView, CARD_UPDATE_ADD_LEFT");
            measureChildWithMargins(rightView, getWidth() - mMasterWidth - mParallelWidth - mMargin - widthUsed,
                    calHeightUsed());
        } else {
            HnLogger.info(TAG, "calculateExpandTwoView, normal");
            measureChildWithMargins(rightView, getWidth() - mMasterWidth - widthUsed, calHeightUsed());
        }
        mVisibleViews.add(rightView);
        // The right card shares the left card's visible index, so both end at the same target top.
        mPositionPairs.add(new Pair<>(getPaddingTop(), calSumViewTop(position)));
    }

    private void dispatchViewCalculation(RecyclerView.Recycler recycler, HnStackViewAdapter adapter) {
        // 需要重新缓存展开收起的属性,处理列表fillVertical之前
        if ((mNeedCalculateExpandView && !mNeedCalculateCollapseView) || mState == State.OPEN) {
            calculateExpandView(recycler, adapter);
            // Clearing the flag lets the following scroll frames reuse the cached lists instead of
            // scrapping and recalculating.
            mNeedCalculateExpandView = false;
        } else if (mNeedCalculateCollapseView && !mNeedCalculateExpandView) {
            calculateCollapseView(recycler, adapter);
            mNeedCalculateCollapseView = false;
        }
    }

    private float computeScrollProgress(int position, float top) {
        View view = getViewFromTempViewList(position);
        // The travelled distance is the reference view's top minus top, clamped to [0, target].
        // Progress is that distance divided by the target. Example: target 462, view top 200, top
        // -30 gives distance 230 and progress about 0.5. A zero distance short-circuits to 0, so a
        // zero target is never divided by.
        float moveLength = view.getTop() - top;
        // Also stores mScrollDistance as a side effect, which fillVertical reads right after this
        // call.
        mScrollDistance = moveLength;
        mScrollDistance = Math.max(0.0f, Math.min(mPositionPairs.get(position).second, mScrollDistance));
        // 比例 范围[0, 1]
        float tmpScrollProgress = Float.compare(mScrollDistance, 0.0f) == 0 ? 0.0f
                : mScrollDistance / mPositionPairs.get(position).second;
        return Math.max(0.0f, Math.min(1.0f, tmpScrollProgress));
    }

    /**
     * 处理属性列表，layer等属性
     *
     * @param recycler recycler
     * @param top      top
     * @param adapter  HnStackViewAdapter
     */
    private void fillVertical(RecyclerView.Recycler recycler, float top, HnStackViewAdapter adapter) {
        HnLogger.info(TAG, "fillVertical");
        dispatchViewCalculation(recycler, adapter);
        // Without cached pairs there is nothing to place.
        if (mPositionPairs.size() <= 0) {
            HnLogger.error(TAG, "fillVertical, visibleViewCount error");
            return;
        }

        // Progress is measured from the first cached view before any view is re-added, so every
        // card in this pass uses the same progress.
        mScrollProgress = computeScrollProgress(0, top);
        int visibleStartPosition = (int) mScrollDistance;
        // Callbacks receive the distance already travelled and the distance left to the first
        // view's target. Example: target 462 and distance 230 give 230 and 232.
        int visibleEndPosition = mPositionPairs.get(0).second - (int) mScrollDistance;
        if (mState == State.EXPAND || mState == State.COLLAPSE) {
            for (ScrollUpdateCallback callback : mScrollUpdateCallbacks) {
                callback.onUpdate(mScrollProgress, visibleStartPosition, visibleEndPosition);
            }
        }

        int visibleLayerCount = adapter.getLayerCount();
        // The slot of the first layer counted back from the end layer, plus one when a tail
        // exists. Example: start 4, end 2, 5 layers gives 2. It drops by one per layer, so the end
        // layer reaches 0, or 1 when the tail takes CURRENT_LAYER.
        int currentVisibleLayerPosition = visibleLayerCount != 0
                ? (mStartLayer - mEndLayer + visibleLayerCount) % visibleLayerCount : 0;
        if (mHasTailLayer) {
            currentVisibleLayerPosition++;
        }
        int currentVisibleViewCount = 0; // 列表中的位置
        int firstPosition = 0;
        // The first cached view is the reference whose top drives the position of every other card
        // in resetViewNewRect.
        View firstMovedView = getViewFromTempViewList(firstPosition);
        if (mStartLayer < 0 || mStartLayer > visibleLayerCount - 1) {
            HnLogger.error(TAG, "fillVertical, mStartLayer error");
            return;
        }
        boolean flag = true;
        // Visits the layers in the same order as the calculate methods. The view counter advances
        // once per card, which keeps it aligned with mVisibleViews, mPositionPairs and
        // mPositionRatios.
        int commonLayer = mStartLayer;
        while (flag) {
            StackItem stackItem = mAdapter.getStackItem(commonLayer);
            HnLogger.info(TAG, "fillVertical, layer " + commonLayer + " stackItem " + stackItem.hashCode());
            int cardUpdateType = stackItem.getCardUpdateAnimType();
            if (stackItem.positionArray.length == 1) {
                dealOneCardView(getViewFromTempViewList(currentVisibleViewCount),
                        currentVisibleViewCount, firstMovedView, top, currentVisibleLayerPosition);
                currentVisibleViewCount++;
            } else if (stackItem.positionArray.length == 2) {
                dealLeftCardView(getViewFromTempViewList(currentVisibleViewCount),
                        currentVisibleViewCount, firstMovedView, top, currentVisibleLayerPosition);
                currentVisibleViewCount++;
                dealRightCardView(getViewFromTempViewList(currentVisibleViewCount), currentVisibleViewCount,
                        firstMovedView, top, currentVisibleLayerPosition, cardUpdateType);
                // After the right card has been placed with the type-2 geometry, the item's type
                // is reset to 0, so later passes use the normal placement.
                if (cardUpdateType == 2) {
                    stackItem.setCardUpdateAnimType(0);
                }
                currentVisibleViewCount++;
            } else {
                HnLogger.error(TAG, "fillVertical, num error");
            }
            if (commonLayer == mEndLayer) {
                flag = false;
            }
            commonLayer = (commonLayer - 1 + visibleLayerCount) % visibleLayerCount;
            currentVisibleLayerPosition--;
        }
        // The tail entries were appended last by calculateCollapseView, so the counter already
        // points at them here.
        if (mHasTailLayer) {
            StackItem stackItem = mAdapter.getStackItem(mCurrentLayer);
            int cardUpdateType = stackItem.getCardUpdateAnimType();
            if (stackItem.positionArray.length == 1) {
                dealOneCardView(getViewFromTempViewList(currentVisibleViewCount),
                        currentVisibleViewCount, firstMovedView, top, CURRENT_LAYER);
            } else if (stackItem.positionArray.length == 2) {
                dealLeftCardView(getViewFromTempViewList(currentVisibleViewCount),
                        currentVisibleViewCount, firstMovedView, top, CURRENT_LAYER);
                currentVisibleViewCount++;
                dealRightCardView(getViewFromTempViewList(currentVisibleViewCount), currentVisibleViewCount,
                        firstMovedView, top, CURRENT_LAYER, cardUpdateType);
                if (cardUpdateType == 2) {
                    stackItem.setCardUpdateAnimType(0);
                }
            } else {
                HnLogger.error(TAG, "fillVertical, num error");
            }
        }
        // OPEN态将偏移量限制在[0, scrollRange]内
        if (mState == State.OPEN) {
            float scrollRange = getScrollRange();
            HnLogger.info(TAG, "fillVertical, offsetChildrenVertical mOffset "
                    + mOffset + " maxOffset " + scrollRange);
            mOffset = (int) Math.min(mOffset, scrollRange);
            mOffset = Math.max(mOffset, 0);
            // Views were placed at their unscrolled tops, and shifting them by -mOffset restores
            // the scroll position. Example: mOffset 250 with range 172 becomes 172 before the
            // shift.
            offsetChildrenVertical(-mOffset);
        }
        // Scrap views that this pass did not re-add are removed and recycled.
        recycleScrapViews(recycler);
    }

    private void recycleScrapViews(RecyclerView.Recycler recycler) {
        if (recycler.getScrapList().isEmpty()) {
            return;
        }
        int count = 0;
        // Each removeAndRecycleView call takes the head view out of the scrap list, so the loop
        // ends once every scrap view has been recycled.
        while (!recycler.getScrapList().isEmpty()) {
            HnLogger.info(TAG, "try to recycle itemView " + count);
            removeAndRecycleView(recycler.getScrapList().get(0).itemView, recycler);
            count++;
        }
    }

    private void layoutFoldBasedMaster(RecyclerView.Recycler recycler) {
        if (HnStackViewUtils.isArrayEmpty(mAdapter.getBaseCardPositions())) {
            HnLogger.error(TAG, "layoutFoldBasedMaster: getBaseCardPositions is null array");
            return;
        }
        // The first base-card position is the fold master base card. It is added below the other
        // children.
        mFirstBaseView = getViewForPositionWithOutException(recycler, mAdapter.getBaseCardPositions()[0]);
        if (mFirstBaseView == null) {
            HnLogger.error(TAG, "getViewForPosition layoutFoldBasedMaster exception");
            return;
        }
        addViewByLayer(mFirstBaseView, NEXT_LAYER);
        int widthUsed = getPaddingRight() + getPaddingLeft();
        // A big base layout measures across both columns plus the margin and sits at the left
        // padding. Otherwise it gets mMasterWidth in the right column.
        if (mIsBigBaseLayout) {
            measureChildWithMargins(mFirstBaseView, getWidth() - mParallelWidth - mMasterWidth
                    - mMargin - widthUsed, calHeightUsed());
        } else {
            measureChildWithMargins(mFirstBaseView, getWidth() - mMasterWidth - widthUsed, calHeightUsed());
        }
        layoutCardAtSide(mFirstBaseView, mIsBigBaseLayout);
        // The full-size preset is applied only when the data has changed. Otherwise the base card
        // keeps its current transform.
        if (mIsDateChanged) {
            TransBuilder.setTrans(mFirstBaseView, initFirstCard);
        }
        // The style slot depends on the current layer. When the current layer is the base layer,
        // the card takes CURRENT_LAYER. Otherwise it takes NEXT_LAYER when a secondary card is
        // visible there, or BOTTOM_THIRD_LAYER when none is.
        boolean isBaseCardLayer = mAdapter.isBaseCardPosition(mCurrentLayer);
        boolean hasSecondaryCard = mAdapter.hasVisibleSecondaryCard(mCurrentLayer);
        if (isBaseCardLayer) {
            layoutNormal(mFirstBaseView, CURRENT_LAYER);
        } else {
            layoutNormal(mFirstBaseView, hasSecondaryCard ? NEXT_LAYER : BOTTOM_THIRD_LAYER);
        }
    }

    private void fillVerticalForScroll(RecyclerView.Recycler recycler, float top, HnStackViewAdapter adapter) {
        fillVertical(recycler, top, adapter);
    }

    private void onLayoutChildrenNonClosed(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // While an animation owns the views, layout is skipped so their animated positions are not
        // reset.
        if (!getIsLayoutFinished()) {
            HnLogger.info(TAG, "onLayoutChildren, animation not finished");
            return;
        }
        if (state.getItemCount() == 0) {
            HnLogger.info(TAG, "onLayoutChildren, item count is 0");
            // With no items, every child is removed and recycled instead of laid out.
            removeAndRecycleAllViews(recycler);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // The current layer and its update type are refreshed before fillVertical, which reads
        // mCurrentLayer for the tail entry.
        mCurrentLayer = mAdapter.getCurrentLayer();
        mCurrentLayerCardCount = mAdapter.getStackItemCardCount(mCurrentLayer);
        StackItem stackItem = mAdapter.getStackItem(mCurrentLayer);
        mCardUpdateAnimType = stackItem.getCardUpdateAnimType();
        fillVerticalForScroll(recycler, 0, mAdapter);
        // Everything below runs only for a pending open animation in OPEN. The recycler is kept so
        // setAnimationListenerEnd can lay out again.
        if (!mIsOpenAnimationEnabled || mState != State.OPEN) {
            return;
        }
        mRecycler = recycler;
        if (mIsAddAnimationEnabled || mIs1To2AnimationEnabled) {
            if (mAfterAnimationCallback != null) {
                HnLogger.info(TAG, "onLayoutChildren, AddAnimationCallback.doAddAnimation()");
                mAfterAnimationCallback.doAfterAnimation();
                return;
            }
        }
        // Without a callback, or without an add or 1-to-2 animation, the layout is marked finished
        // and the end path runs fillVertical once more.
        HnLogger.info(TAG, "onLayoutChildren, no animation required after layout");
        setIsLayoutFinished(true);
        setAnimationListenerEnd();
    }

    /**
     * 给将要移动的stackItem对应的view设置位移
     *
     * @param view view
     * @param stackItem stackItem
     */
    private void applyStackTranslation(View view, StackItem stackItem) {
        // Views whose StackItem is not in the move map keep the zero translation set just before.
        if (view == null || mMoveStackItemMap == null
                || !mMoveStackItemMap.keySet().contains(stackItem)
                || mMoveStackItemMap.get(stackItem) == null) {
            return;
        }
        // The view is shifted up by the mapped distance, and the maximum Z keeps it drawn above
        // the other cards. Example: a mapped value of 236 gives translationY -236.
        int gap = -mMoveStackItemMap.get(stackItem);
        view.setTranslationY(gap);
        view.setTranslationZ(Integer.MAX_VALUE);
        LogBuilder.appendAndLog(new StringBuilder("setViewTranslation, view ").append(view.hashCode())
                .append(" stackItem ").append(stackItem.hashCode()).append(" translation "), gap, TAG);
    }

    /**
     * 将要添加的stackItem不要显示到界面上，在动画中再添加
     *
     * @param view view
     * @param stackItem stackItem
     */
    private void setAddViewAlpha(View view, StackItem stackItem) {
        if (view == null || mAddStackItems == null || !mAddStackItems.contains(stackItem)) {
            return;
        }
        // The view is hidden now and recorded in mAddedViews, so the OPEN styling in
        // handleCardView and applyDeepCardStyle keeps it transparent.
        view.setAlpha(0.0f);
        HnLogger.info(TAG, "setAddViewAlpha view " + view.hashCode());
        if (mAddedViews != null) {
            HnLogger.info(TAG, "setAddViewAlpha, add view " + view.hashCode());
            mAddedViews.add(view);
        }
    }

    private void clearTranslation(View view) {
        if (view == null) {
            return;
        }
        HnLogger.info(TAG, "clearTranslation");
        // Only the translations are reset. Alpha, scale and pivot are set separately by the
        // caller.
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setTranslationZ(0.0f);
    }

    public void handleClosedStateLayout(RecyclerView.Recycler recycler) {
        // Every view is scrapped first, and the layout below re-fetches only the layers it places.
        // Unused scrap is left to RecyclerView.
        detachAndScrapAttachedViews(recycler);
        resetLayoutFields();

        // Fold full screen lays out the base cards before the layers. The secondary base card is
        // placed here only when the layout is not big base and layoutType is neither 4 nor 5.
        if (mIsFoldFullScreen) {
            mIsBigBaseLayout = mAdapter.isBigBaseLayout();
            if (!mIsBigBaseLayout && layoutType != 4 && layoutType != 5) {
                layoutFoldBasedSecondary(recycler);
            }
            layoutFoldBasedMaster(recycler);
        }
        // The previous layer is placed only when there are more than two layers.
        if (mAdapter.getLayerCount() > 2) {
            measureAndLayout(mAdapter.getPreLayer(), recycler, PRE_LAYER);
        }
        measureAndLayout(mAdapter.getNextLayer(), recycler, NEXT_LAYER);
        // The down preset's vertical offset is refreshed from the current height before the
        // current layer, which may use downFirstCard in layoutType 1, is styled.
        downFirstCard.translationY = TRANSLATION_REVERSE_DIRECTION * (getHeight() - getPaddingBottom());
        // The current layer is placed last, and addViewByLayer appends it on top of the children
        // added before.
        measureAndLayout(mCurrentLayer, recycler, CURRENT_LAYER);
        if (mIsFoldFullScreen) {
            if (layoutType == 4) {
                layoutFoldBasedSecondaryParallel(recycler);
            } else {
                if (layoutType == 5) {
                    layoutFoldBasedSecondaryBottom(recycler);
                }
            }
        }
        // Clearing the flag makes later closed layouts keep the existing transforms until the data
        // changes again.
        mIsDateChanged = false;
        updateAccessibilityImportance();
    }

    private void refreshStateData(State state) {
        HnLogger.info(TAG, "refreshStateData, state " + state);
        if (state == State.CLOSE) {
            mOffset = 0;
        } else if (state == State.OPEN) {
            // Entering OPEN asks the adapter to notify a data change, which leads to a new layout
            // that recalculates the expanded geometry.
            mAdapter.safeNotifyDataSetChanged();
        } else {
            HnLogger.info(TAG, "refreshStateData, do nothing");
        }
    }

    private boolean isAtBottomOffset() {
        return mOffset >= mScrollRange;
    }

    private boolean isAtTopOffset() {
        return mOffset <= 0;
    }

    private int scrollByOffset(int dy) {
        // At the top edge, a positive dy (content moving down) is refused, and at the bottom edge
        // a negative one is. Both return 0.
        if ((isAtTopOffset() && dy > 0) || (isAtBottomOffset() && dy < 0)) {
            return 0;
        }
        int motionRange = dy;
        // 将偏移量限制在[0, mScrollRange]内
        if (mOffset >= 0 && mOffset - dy < 0) {
            motionRange = mOffset;
            mOffset = 0;
        } else if (mOffset <= mScrollRange && mOffset - dy > mScrollRange) {
            motionRange = (int) (mOffset - mScrollRange);
            mOffset = (int) mScrollRange;
        } else {
            mOffset -= dy;
        }
        offsetChildrenVertical(motionRange);
        // Only the distance actually moved after clamping is returned.
        return motionRange;
    }

    private boolean needsTransformUpdate() {
        // Transforms are reapplied after a data change and in layoutTypes 4 and 5.
        return mIsDateChanged || layoutType == 4 || layoutType == 5;
    }

    private void updateBaseCardVisibility() {
        int nextLayer = mAdapter.getNextLayer();
        boolean isNextLayerBaseCard = mAdapter.isBaseCardPosition(nextLayer);
        // The second base card takes the CURRENT_LAYER style when the current layer is the base
        // layer, or when it holds one card and the next layer is not base. In both cases the next
        // layer must hold two cards or use a big base layout.
        boolean showSecondBaseCard = mCurrentLayerCardCount == 1 && !isNextLayerBaseCard;
        boolean isCurrentLayerBaseCard = mAdapter.isBaseCardPosition(mCurrentLayer);
        int nextLayerCardCount = mAdapter.getStackItemCardCount(nextLayer);
        boolean isBigBaseLayout = mAdapter.getStackItem(nextLayer).isBigBaseLayout();
        if ((isCurrentLayerBaseCard || showSecondBaseCard)
                && (nextLayerCardCount == COUNT_OF_VIEWS_2 || isBigBaseLayout)) {
            layoutNormal(mSecondBaseView, CURRENT_LAYER);
        }
        boolean isDefaultLayout = layoutType == 0;
        // In the default layout, when the current two-card layer is followed by a one-card or base
        // layer, the second base card is shown (alpha 1) only for update type 2 and hidden (alpha
        // 0) otherwise.
        if (needsTransformUpdate() && isDefaultLayout && !isCurrentLayerBaseCard && mCurrentLayerCardCount == 2
                && (nextLayerCardCount == 1 || isNextLayerBaseCard)) {
            mSecondBaseView.setAlpha(mCardUpdateAnimType == 2 ? 1.0f : 0.0f);
        }
    }

    /**
     * 摆放底卡中的副卡
     *
     * @param recycler recycler
     */
    private void layoutFoldBasedSecondary(RecyclerView.Recycler recycler) {
        int[] baseCardPositions = mAdapter.getBaseCardPositions();
        if (HnStackViewUtils.isArrayEmpty(baseCardPositions)) {
            HnLogger.warning(TAG, "layoutFoldBasedSecondary: getBaseCardPositions is null array");
            return;
        }
        // The secondary base card comes from the second base-card position, so at least two
        // positions are required.
        if (baseCardPositions.length == 1) {
            HnLogger.warning(TAG, "layoutFoldBasedSecondary: getBaseCardPositions length == 1");
            return;
        }
        mSecondBaseView = getViewForPositionWithOutException(recycler, baseCardPositions[1]);
        if (mSecondBaseView == null) {
            HnLogger.error(TAG, "getViewForPosition layoutFoldBasedSecondary exception");
            return;
        }
        // The slot value 2 is not CURRENT_LAYER, so this card is inserted below the other
        // children.
        addViewByLayer(mSecondBaseView, COUNT_OF_LAYERS_2);
        int widthUsed = getPaddingRight() + getPaddingLeft();
        // Measured to mParallelWidth and placed at the left padding, which is the parallel column.
        measureChildWithMargins(mSecondBaseView, getWidth() - mParallelWidth - widthUsed, calHeightUsed());
        layoutDecoratedAtPadding(mSecondBaseView);
        applySecondBaseCardState();
        updateBaseCardVisibility();
    }

    private void updateAccessibilityImportance() {
        // Runs after layoutNormal may have hidden the second base card from accessibility. It is
        // made accessible again when the current layer has one card or is the base layer.
        if (mIsFoldFullScreen && mSecondBaseView != null && (mCurrentLayerCardCount == 1
                || mAdapter.isBaseCardPosition(mCurrentLayer))) {
            mSecondBaseView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * 在当前层摆放底卡中的副卡
     *
     * @param recycler recycler
     */
    private void layoutFoldBasedSecondaryParallel(RecyclerView.Recycler recycler) {
        if (HnStackViewUtils.isArrayEmpty(mAdapter.getBaseCardPositions())) {
            HnLogger.error(TAG, "layoutFoldBasedSecondaryParallel: getBaseCardPositions is null array");
            return;
        }
        // Nothing is placed unless the current layer shows a secondary card and at least two
        // base-card positions exist.
        if (!mAdapter.hasVisibleSecondaryCard(mCurrentLayer)) {
            return;
        }
        if (mAdapter.getBaseCardPositions().length <= 1) {
            return;
        }
        mSecondBaseView = getViewForPositionWithOutException(recycler, mAdapter.getBaseCardPositions()[1]);
        if (mSecondBaseView == null) {
            HnLogger.error(TAG, "getViewForPosition BasedSecondaryParallel exception");
            return;
        }
        // Added as CURRENT_LAYER, so in layoutType 4 the secondary base card is drawn above the
        // current layer.
        addViewByLayer(mSecondBaseView, CURRENT_LAYER);
        int widthUsed = getPaddingRight() + getPaddingLeft();
        measureChildWithMargins(mSecondBaseView, getWidth() - mParallelWidth - widthUsed, calHeightUsed());
        layoutDecoratedAtPadding(mSecondBaseView);
        if (needsTransformUpdate()) {
            TransBuilder.setTrans(mSecondBaseView, initBaseCardForParallel);
        }
    }

    /**
     * Same placement as the parallel variant, but used for layoutType 5. The card is added in the
     * NEXT_LAYER slot, which puts it below the other children.
     */
    private void layoutFoldBasedSecondaryBottom(RecyclerView.Recycler recycler) {
        if (HnStackViewUtils.isArrayEmpty(mAdapter.getBaseCardPositions())) {
            HnLogger.error(TAG, "layoutFoldBasedSecondaryParallel: getBaseCardPositions is null array");
            return;
        }
        if (!mAdapter.hasVisibleSecondaryCard(mCurrentLayer)) {
            return;
        }
        int[] basePositionArray = mAdapter.getBaseCardPositions();
        if (basePositionArray == null || basePositionArray.length <= 1) {
            HnLogger.info(TAG, "getViewForPosition basePositionArray short");
            return;
        }
        mSecondBaseView = getViewForPositionWithOutException(recycler, basePositionArray[1]);
        if (mSecondBaseView == null) {
            HnLogger.error(TAG, "getViewForPosition BasedSecondaryParallel exception");
            return;
        }
        addViewByLayer(mSecondBaseView, NEXT_LAYER);
        int widthUsed = getPaddingRight() + getPaddingLeft();
        measureChildWithMargins(mSecondBaseView, getWidth() - mParallelWidth - widthUsed, calHeightUsed());
        layoutDecoratedAtPadding(mSecondBaseView);
        if (needsTransformUpdate()) {
            TransBuilder.setTrans(mSecondBaseView, initBaseCardForParallel);
            HnLogger.warning(TAG, "layoutFoldBasedSecondaryBottom");
        }
    }

    private void applySecondBaseCardState() {
        if (needsTransformUpdate()) {
            // The outer view takes the full-size preset only when transforms are being reapplied,
            // and the inner item view is reset in any case.
            TransBuilder.setTrans(mSecondBaseView, initFirstCard);
        }
        // 重置底卡中子view的变换
        if (mSecondBaseView instanceof HnStackItemContainerView) {
            HnStackViewItemView itemView = ((HnStackItemContainerView) mSecondBaseView).getStackItemView();
            if (itemView != null) {
                itemView.setScaleX(1.0f);
                itemView.setScaleY(1.0f);
                itemView.setTranslationY(0.0f);
                itemView.setAlpha(1.0f);
            }
        }
    }

    private void resetLayoutFields() {
        // The adapter's current layer and its card count are read again on every closed layout.
        mCurrentLayer = mAdapter.getCurrentLayer();
        mCurrentLayerCardCount = mAdapter.getStackItemCardCount(mCurrentLayer);
        StackItem stackItem = mAdapter.getStackItem(mCurrentLayer);
        mCardUpdateAnimType = stackItem.getCardUpdateAnimType();
        // The base views are cleared so that, if this pass does not fetch them, layoutNormal
        // (which ignores null) does not style views left from an earlier layout.
        mSecondBaseView = null;
        mFirstBaseView = null;
        mIsBigBaseLayout = false;
    }

    private void layoutCardAtSide(View view, boolean isLeft) {
        // A non-left card goes into the right column. Example: mParallelWidth 300, margin 16,
        // padding 20 gives left 336.
        int left = isLeft ? getPaddingLeft() : mParallelWidth + mMargin + getPaddingLeft();
        int right = getDecoratedMeasuredWidth(view) + left;
        layoutDecorated(view, left, getPaddingTop(), right, getDecoratedMeasuredHeight(view) + getPaddingTop());
    }

    private void layoutDecoratedAtPadding(View view) {
        int left = getPaddingLeft();
        int right = getDecoratedMeasuredWidth(view) + left;
        layoutDecorated(view, left, getPaddingTop(), right, getDecoratedMeasuredHeight(view) + getPaddingTop());
    }

    /**
     * 按layer添加view，当前层添加到最上面，其余添加到最下面
     *
     * @param view view
     * @param layer layer
     */
    public void addViewByLayer(View view, int layer) {
        // addView(view, 0) inserts at child index 0, so non-current cards are drawn before, and
        // beneath, cards added earlier.
        if (layer == CURRENT_LAYER) {
            addView(view);
        } else {
            addView(view, 0);
        }
    }

    /**
     * 摆放只有一张卡的view
     *
     * @param view view
     * @param position position
     * @param topView topView
     * @param top top
     * @param layer layer
     */
    private void dealOneCardView(View view, int position, View topView, float top, int layer) {
        try {
            // A failed add is only logged. The view's position and style are still computed below.
            addView(view);
        } catch (IllegalArgumentException illegalArgumentException) {
            HnLogger.error(TAG, "dealOneCardView, IllegalArgumentException, add view failed");
        }
        // resetViewNewRect fills mLayoutRect, and only its top is used. The horizontal placement
        // is decided here.
        resetViewNewRect(view, position, topView, mPositionPairs.size(), top);
        int left;
        // In fold full screen the single card sits in the right column. Otherwise it is at the
        // left padding.
        if (mIsFoldFullScreen) {
            left = mParallelWidth + mMargin + getPaddingLeft();
        } else {
            left = getPaddingLeft();
        }
        layoutDecorated(view, left, mLayoutRect.top, left + getDecoratedMeasuredWidth(view),
                mLayoutRect.top + getDecoratedMeasuredHeight(view));
        // Counts the visible layers: (start - end + layerCount) % layerCount + 1, plus one for a
        // tail. Example: start 4, end 2, 5 layers gives 3, or 4 with a tail. More than 4 switches
        // handleCardView to the deep style.
        int currentVisableLayerCount = (mStartLayer - mEndLayer + mAdapter.getLayerCount()) % mAdapter.getLayerCount() + 1;
        if (mHasTailLayer) {
            currentVisableLayerCount++;
        }
        // Scales around the card's centre.
        view.setPivotX(view.getWidth() / HALF_DIVISOR);
        view.setPivotY(view.getHeight() / HALF_DIVISOR);
        handleCardView(view, layer, mScrollProgress, currentVisableLayerCount);
    }

    /**
     * 摆放左侧卡片
     *
     * @param view      chilidView
     * @param position 父列表中位置
     * @param topView    映射的view
     * @param slidePos 移动距离
     * @param layer      位置
     */
    private void dealLeftCardView(View view, int position, View topView, float slidePos, int layer) {
        try {
            addView(view);
        } catch (IllegalArgumentException illegalArgumentException) {
            HnLogger.error(TAG, "dealLeftCardView, IllegalArgumentException, add view failed");
        }
        resetViewNewRect(view, position, topView, mPositionPairs.size(), slidePos);
        // The left card always sits at the left padding.
        layoutDecorated(view, getPaddingLeft(), mLayoutRect.top,
                getPaddingLeft() + getDecoratedMeasuredWidth(view),
                mLayoutRect.top + getDecoratedMeasuredHeight(view));
        // Same visible-layer count as dealOneCardView, so all cards in a pass get the same style
        // table.
        int currentVisableLayerCount = (mStartLayer - mEndLayer + mAdapter.getLayerCount()) % mAdapter.getLayerCount() + 1;
        if (mHasTailLayer) {
            currentVisableLayerCount++;
        }

        // 设置缩放点
        float newPivotX = view.getWidth() + getPaddingLeft() / HALF_DIVISOR;
        float newPivotY = view.getHeight() / HALF_DIVISOR;
        // The pivot lies just right of the left card's right edge. The right card's pivot lies
        // just left of its left edge, so the two cards shrink toward the gap between them.
        view.setPivotX(newPivotX);
        view.setPivotY(newPivotY);
        handleCardView(view, layer, mScrollProgress, currentVisableLayerCount);
    }

    /**
     * 摆放右侧卡片
     *
     * @param view               child view
     * @param position          父列表中位置
     * @param firstView           映射的view
     * @param top            移动距离
     * @param layer               位置
     * @param cardUpdateAnimType cardUpdateAnimType
     */
    private void dealRightCardView(View view, int position, View firstView, float top, int layer,
            int cardUpdateAnimType) {
        try {
            addView(view);
        } catch (IllegalArgumentException illegalArgumentException) {
            HnLogger.error(TAG, "dealRightCardView, IllegalArgumentException, add view failed");
        }
        resetViewNewRect(view, position, firstView, mPositionPairs.size(), top);
        HnLogger.info(TAG, "dealRightCardView, visibleLayerPosition " + layer + " cardAnimType "
                + cardUpdateAnimType);
        // Type 2 outside fold full screen places the right card at the left padding, using the
        // width measured across both columns. Otherwise it goes in the right column.
        if (cardUpdateAnimType == 2 && !mIsFoldFullScreen) {
            layoutDecorated(view, getPaddingLeft(), mLayoutRect.top, getPaddingLeft()
                    + getDecoratedMeasuredWidth(view), mLayoutRect.top
                    + getDecoratedMeasuredHeight(view));
            HnLogger.info(TAG, "dealRightCardView, CARD_UPDATE_ADD_LEFT width "
                    + getDecoratedMeasuredWidth(view));
        } else {
            layoutDecorated(view, getPaddingLeft()
                    + mParallelWidth + mMargin, mLayoutRect.top, getPaddingLeft()
                    + mParallelWidth + mMargin + getDecoratedMeasuredWidth(view), mLayoutRect.top
                    + getDecoratedMeasuredHeight(view));
            HnLogger.info(TAG, "dealRightCardView, normal width " + getDecoratedMeasuredWidth(view));
        }
        int currentVisableLayerCount = (mStartLayer - mEndLayer + mAdapter.getLayerCount()) % mAdapter.getLayerCount() + 1;
        if (mHasTailLayer) {
            currentVisableLayerCount++;
        }
        // The pivot lies half the parent's left padding to the left of the card's left edge.
        view.setPivotX(0.0f - getPaddingLeft() / HALF_DIVISOR);
        view.setPivotY(view.getHeight() / HALF_DIVISOR);
        handleCardView(view, layer, mScrollProgress, currentVisableLayerCount);
    }

    /**
     * 按layer设置view的变换样式
     *
     * @param child child
     * @param layer layer
     */
    public void layoutNormal(View child, int layer) {
        if (child == null) {
            return;
        }
        // With moveType 1, the previous layer takes initThirdCard even when nothing has changed.
        // Accessibility is updated for every slot before the early return.
        if (layer == PRE_LAYER && moveType == 1) {
            TransBuilder.setTrans(child, initThirdCard);
        }
        handleLayoutAccessibilityEvent(child, layer);
        // Without a data change (and outside layoutType 5), the view keeps its current transform.
        if (!mIsDateChanged && layoutType != 5) {
            return;
        }
        if (layer == CURRENT_LAYER) {
            // The current slot uses the down preset in layoutType 1 and the full-size preset
            // otherwise.
            TransBuilder.setTrans(child, layoutType == 1 ? downFirstCard : initFirstCard);
        }
        if (layer == NEXT_LAYER) {
            // In layoutType 1 the next slot takes downSecondCard, except with moveType 1, where it
            // is left untouched. Other layouts use initSecondCard.
            if (layoutType == 1) {
                if (moveType != 1) {
                    TransBuilder.setTrans(child, downSecondCard);
                }
            } else {
                TransBuilder.setTrans(child, initSecondCard);
            }
        }
        if (layer == PRE_LAYER) {
            TransBuilder.setTrans(child, initThirdCard);
        }
        // Slot 3 takes the third-card preset in every layoutType except 1.
        if (layer == BOTTOM_THIRD_LAYER && layoutType != 1) {
            TransBuilder.setTrans(child, initThirdCard);
        }
        if (!(child instanceof HnStackItemContainerView)) {
            return;
        }
        // The inner item view of a container is also reset with the full-size preset, so
        // transforms left on it from an animation are not carried into this layout.
        HnStackViewItemView itemView = ((HnStackItemContainerView) child).getStackItemView();
        TransBuilder.setTrans(itemView, initFirstCard);
    }

    /**
     * 测量并摆放某一层的卡片
     *
     * @param currentLayer    当前的堆
     * @param recycler       循环复用器
     * @param currentPosition 在可见区中的位置类型
     */
    public void measureAndLayout(int currentLayer, RecyclerView.Recycler recycler, int currentPosition) {
        // A non-current slot whose layer is the current layer is skipped, so the current layer's
        // views are never placed twice.
        if (currentPosition != 0 && currentLayer == mAdapter.getCurrentLayer()) {
            return;
        }
        // In fold full screen the base layer is placed by the layoutFoldBased* methods, not here.
        if (currentLayer == mAdapter.getBaseCardLayer() && mIsFoldFullScreen) {
            return;
        }
        boolean isDoubleAnimation = false;
        // The current layer's update type decides the double-animation geometry for every layer
        // this call places.
        if (mCardUpdateAnimType == 2) {
            isDoubleAnimation = true;
        }

        StackItem stackItem = mAdapter.getStackItem(currentLayer);
        if (stackItem.positionArray.length > 1) {
            layoutParallelStackItem(recycler, stackItem.positionArray,
                    currentPosition, isDoubleAnimation);
        } else {
            layoutSingleCardLayer(recycler, stackItem.positionArray, currentPosition,
                    stackItem.isBigBaseLayout());
        }
        // In fold full screen, placing the next layer while the current layer is not the base
        // layer gives the first base card the previous-layer style.
        if (mIsFoldFullScreen && currentPosition == NEXT_LAYER && mCurrentLayer != mAdapter.getBaseCardLayer()) {
            layoutNormal(mFirstBaseView, PRE_LAYER);
        }
    }

    public void handleLayoutAccessibilityEvent(View child, int layer) {
        // Accessibility is adjusted only when the adapter is attached to a multi-stack view.
        if (mAdapter.mHnMultiStackView == null) {
            return;
        }

        // Only the current slot stays reachable by accessibility services. The other slots are
        // hidden together with their descendants.
        if (layer == CURRENT_LAYER) {
            child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * 按层位置和滑动进度设置卡片的透明度和缩放
     *
     * @param view view
     * @param position 层位置
     * @param progress 滑动进度
     * @param cardCount 可见层数
     */
    public final void handleCardView(View view, int position, float progress, int cardCount) {
        if (cardCount > MAX_SIMPLE_CARD_COUNT) { // 大于4层时使用按层递减的样式
            applyDeepCardStyle(view, position, progress);
        } else {
            float alpha = HIDDEN_ALPHA;
            float targetScale = BOTTOM_SCALE;
            float initAlpha = NEXT_ALPHA;
            float scale = ITEM_SCALE;
            // Each slot gets an initial alpha and a target scale. Slot 0 is 1.0/1.0, slot 1 is
            // 0.8/0.9, slot 2 is 0.3/0.8 and slot 3 is 0.1/0.7. Any other slot starts at alpha 0
            // with target scale 0.7.
            switch (position) {
                case CURRENT_LAYER:
                    targetScale = CURRENT_SCALE;
                    initAlpha = CURRENT_ALPHA;
                    break;
                case NEXT_LAYER:
                    targetScale = NEXT_SCALE;
                    break;
                case PREVIOUS_LAYER:
                    initAlpha = PREVIOUS_ALPHA;
                    targetScale = PREVIOUS_SCALE;
                    break;
                case BOTTOM_THIRD_LAYER:
                    initAlpha = BOTTOM_ALPHA;
                    break;
                default:
                    initAlpha = MIN_ALPHA;
                    break;
            }
            float progressAlpha;
            // Every slot reaches alpha 1 at progress 1. Example for slot 1: progress 0.2 gives
            // 0.8*0.2/0.4 = 0.4, and progress 0.7 gives 0.8 + 0.3*0.2/0.6 = 0.9. The two formulas
            // meet at 0.8 when progress is 0.4.
            if (position == CURRENT_LAYER) {
                progressAlpha = initAlpha + (1.0f - initAlpha) * progress;
            } else if (progress < ALPHA_FADE_THRESHOLD) {
                progressAlpha = initAlpha * progress / ALPHA_FADE_THRESHOLD;
            } else {
                progressAlpha = initAlpha + (progress - ALPHA_FADE_THRESHOLD) * (1.0f - initAlpha) / 0.6f;
            }
            float progressScale = StringHelpers.scaleDifference(1.0f, targetScale, progress, targetScale);

            // In OPEN, progress is ignored. Scale stays 1 and alpha is 1, except that added views
            // keep the initial alpha of 0.
            if (mState == State.OPEN) { // 展开之后，将要添加的View保持透明
                if (mAddedViews != null && mAddedViews.contains(view)) {
                    HnLogger.info(TAG, "handleCardView mViewAlpha view " + view.hashCode());
                } else {
                    alpha = 1.0f;
                }
            } else {
                scale = progressScale;
                alpha = progressAlpha;
            }
            view.setAlpha(alpha);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    /**
     * 可见层数大于4时的卡片样式
     *
     * @param view     view
     * @param position position
     * @param progress progress
     */
    private void applyDeepCardStyle(View view, int position, float progress) {
        float initAlpha = MORE_CARD_ALPHA;
        float alpha = FULL_ALPHA;
        float targetScale;
        // Slot 0 is fully opaque at full size, and slot 1 starts at alpha 0.8 with target scale
        // 0.9. Deeper slots lose 0.1 of each per level. Example: slot 4 gives alpha 0.5 and scale
        // 0.4.
        switch (position) {
            case CURRENT_LAYER:
                initAlpha = CURRENT_ALPHA;
                targetScale = CURRENT_SCALE;
                break;
            case NEXT_LAYER:
                targetScale = MORE_NEXT_SCALE;
                break;
            default:
                float step = (position - 1) * MORE_CARD_ALPHA_STEP;
                initAlpha = MORE_CARD_ALPHA - step;
                targetScale = MORE_CARD_SCALE - step;
                break;
        }
        // Uses the same two-phase fade as handleCardView, so it is continuous at 0.4 and reaches 1
        // at progress 1.
        float progressAlpha;
        if (position == CURRENT_LAYER) {
            progressAlpha = initAlpha + (1.0f - initAlpha) * progress;
        } else if (progress < ALPHA_FADE_THRESHOLD) {
            progressAlpha = initAlpha * progress / ALPHA_FADE_THRESHOLD;
        } else {
            progressAlpha = initAlpha + (progress - ALPHA_FADE_THRESHOLD) * (1.0f - initAlpha) / 0.6f;
        }
        float scale = StringHelpers.scaleDifference(1.0f, targetScale, progress, targetScale);
        // 处理添加时的透明度
        if (mState == State.OPEN) {
            if (mAddedViews != null && mAddedViews.contains(view)) {
                HnLogger.info(TAG, "handleMoreCardView mViewAlpha view " + view.hashCode());
                scale = 1.0f;
                alpha = 0.0f;
            } else {
                scale = 1.0f;
            }
        } else {
            alpha = progressAlpha;
        }
        view.setAlpha(alpha);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * 根据滑动距离计算view的新位置
     */
    private void resetViewNewRect(View view, int num, View tmpView, int visibleViewCount, float y) {
        int tmpPaddingTop = tmpView.getTop();
        // A reference top of 0 (as set by the expand calculation) is replaced by the first pair's
        // start.
        if (tmpPaddingTop == 0) {
            tmpPaddingTop = mPositionPairs.get(0).first;
        }
        if (num < 0 || num > mPositionPairs.size() - 1) {
            HnLogger.error(TAG, "resetViewNewRect index error " + num);
            return;
        }
        int intelligencePositionUnitMin = mPositionPairs.get(num).first;
        int intelligencePositionUnitMax = mPositionPairs.get(num).second;
        if (visibleViewCount > mPositionPairs.size()) {
            HnLogger.error(TAG, "resetViewNewRect num error");
            return;
        }
        int tmpPosY;

        // An entry that starts above the top padding (a tail or a scrolled-off card) moves from
        // its max by ratio times gap. Other entries move from their min. Example: pair (10, 236),
        // ratio 0.51, reference top 10, y -100. The gap is 100, so the position is 10 + 51 = 61.
        if (intelligencePositionUnitMin < getPaddingTop()) {
            float gapY = tmpPaddingTop - y - mPositionPairs.get(0).first;
            tmpPosY = (int) (intelligencePositionUnitMax - mPositionRatios.get(num) * gapY);
        } else {
            float gapY = tmpPaddingTop - y - mPositionPairs.get(0).first;
            tmpPosY = (int) (mPositionRatios.get(num) * gapY + intelligencePositionUnitMin);
        }
        // The interpolated top is clamped into the entry's own pair, so no card overshoots its
        // start or target.
        int clampedPosY = Math.max(intelligencePositionUnitMin, Math.min(tmpPosY, intelligencePositionUnitMax));
        // OPEN ignores the interpolation and uses the fully expanded target top.
        int layoutTop = mState != State.OPEN ? clampedPosY : intelligencePositionUnitMax;
        int layoutDecoratedBottom = view.getMeasuredHeight() + layoutTop;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            HnLogger.error(TAG, "resetViewNewRect MarginLayoutParams error");
            return;
        }
        // The rectangle's left and right are filled from margins and padding, but the
        // deal*CardView callers read only its top.
        int left = ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() + view.getPaddingLeft()
                + getPaddingLeft();
        int right = getWidth();
        mLayoutRect.set(left, layoutTop, right, layoutDecoratedBottom);
    }

    /**
     * 初始化各层卡片的变换参数
     */
    public void initTransBuilder() {
        initFirstCard = new TransBuilder(1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f);
        initSecondCard = new TransBuilder(0.9f, 0.9f, 0.0f, 0.0f, 0.0f, 0.0f);
        initThirdCard = new TransBuilder(0.9f, 0.9f, 0.0f, 0.0f, 0.0f, 0.0f);
        initBaseCardForParallel = new TransBuilder(1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);

        downFirstCard = new TransBuilder(0.95f, 0.95f, 0.0f, TRANSLATION_REVERSE_DIRECTION * (getHeight()
                - getPaddingBottom()), 0.0f, 1.0f);
        // These fields share instances with initFirstCard, downFirstCard and initThirdCard.
        // Changing a field on one, for example downFirstCard.translationY in
        // handleClosedStateLayout, also changes its alias.
        downSecondCard = initFirstCard;

        mCollapseThirdCard = initThirdCard;
        mCollapseFirstCard = downFirstCard;
        mDownThirdCard = initThirdCard;
        mBottomThirdCard = initThirdCard;
        mInitSecondCardWithSleeve = new TransBuilder(0.9f, 0.9f, 0.0f, 0.0f, 0.0f, 0.6f);
    }

    /**
     * 卡片高度有效时，测量子view时已占用的高度
     *
     * @return 已占用的高度
     */
    public int calHeightUsed() {
        // With a positive card height, the height used is chosen so the child's available height
        // equals the card height. Example: height 800, card 200, padding 10+10 gives 580 used, and
        // 800-(20+580) = 200 remains. With no card height, 0 is used and the full height is
        // available.
        return mCardHeight > 0 ? getHeight() - mCardHeight - (getPaddingTop() + getPaddingBottom()) : 0;
    }
}
