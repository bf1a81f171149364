/*
 * Hosts a stack of cards inside a RecyclerView. Data comes from an HnStackViewAdapter, layout from
 * one of two prebuilt layout managers, and gestures from a touch helper driven by horizontal and
 * vertical callbacks. Item animations run through HnStackAnimator. The adapter's class decides
 * sleeve style, and every setAdapter call rebuilds the callbacks, touch helper and animator for
 * that style. updateStackInfo pushes one shared StackInfo into the manager, animator, adapter and
 * touch helper, and creates or drops the optional capsule. Most data methods dereference the
 * adapter, so setAdapter or updateStackInfo must run first; the view also keeps a wrapped
 * dot-indicator position and per-pass flags for blurred card backgrounds.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.R;
import com.hihonor.uikit.hnmultistackview.widget.capsule.HnStackViewCapsule;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveStackViewLayoutManager;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.SleeveStackViewTouchHelper;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.SleeveStackViewVerticalCallBack;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlurBackgroundDrawable;
import unnamed.CardOutlineProvider;
import unnamed.LogBuilder;
import unnamed.StackViewTouchCallback;

/**
 * StackView Widget
 */
public class HnMultiStackView extends RecyclerView {
    private static final String TAG = "HnMultiStackView";

    /**
     * Passed to the animator listener's onAnimationEnd when clearAnimationLock force-finishes the
     * running animation.
     */
    private static final int ANIMATION_END_CODE = 2;
    
    /**
     * containerClipCorner 圆角位置是否带裁切
     */
    private boolean containerClipCorner = false;

    /**
     * 胶囊控件
     */
    private HnStackViewCapsule capsule;

    /**
     * 当前布局管理器
     */
    public HnStackViewLayoutManager stackViewLayoutManager;

    /**
     * 用来和sleeveView进行适配,sleeveStyle为true用这个
     */
    public HnSleeveStackViewLayoutManager sleeveLayoutManager;

    /**
     * Non-sleeve layout manager, built once in the constructor. initStackView installs it whenever
     * the sleeve flag is false, so switching styles back and forth reuses this same instance
     * rather than creating a new one.
     */
    public HnStackViewLayoutManager stackLayoutManager;

    /**
     * 水平方向滑动监听器
     */
    public StackViewHorizontalCallBack horizontalCallBack;

    /**
     * 垂直方向滑动监听器
     */
    public StackViewVerticalCallBack verticalCallBack;

    /**
     * 衣袖样式垂直方向滑动监听器
     */
    public SleeveStackViewVerticalCallBack sleeveVerticalCallBack;

    /**
     * 处理触摸事件
     */
    public StackViewTouchHelper touchHelper;

    /**
     * 动画执行类
     */
    public HnStackAnimator mHnStackAnimator;

    /**
     * 展开状态下的动画
     */
    public RecyclerView.ItemAnimator mHnStackOpenAnimator;

    /**
     * 保留的点指示器的实际选中位置
     */
    public int indicatorPos = 0;

    /**
     * 布局类型
     */
    public int layoutType = 0;

    /**
     * stackViewAdapter 变量
     */
    private HnStackViewAdapter stackViewAdapter;

    /**
     * 内部方向滑动监听
     */
    private HnStackViewListener listener;

    /**
     * 卡片信息
     */
    public StackInfo stackInfo;

    /**
     * 动画是否需要接近动画
     */
    private boolean approachAnimationEnabled = true;

    /**
     * 条目触摸监听器
     */
    private RecyclerView.OnItemTouchListener itemTouchListener;

    /**
     * 子view附着状态监听器
     */
    private RecyclerView.OnChildAttachStateChangeListener childAttachStateListener;

    /**
     * 自用指示器
     */
    private HnStackViewIndicator stackViewIndicator;

    /**
     * 自定义指示器
     */
    private HnCustomizeIndicatorInterface customizeIndicator;

    /**
     * 圆角半径
     */
    private int cornerRadius = -1;

    /**
     * 顶层删除监听器
     */
    private HnStackViewDelTopListener delTopListener;

    /**
     * Every listener given to setDelTopListener or registerDelTopListener is appended here. An
     * ArrayList keeps duplicates, so registering one listener twice stores it twice, and a single
     * unregister removes only the first copy.
     */
    private List<HnStackViewDelTopListener> delTopListeners = new ArrayList<>();

    /**
     * 衣袖样式标识
     */
    private boolean sleeveStyle = false;

    /**
     * 衣袖效果中的背景drawable
     */
    private Drawable blurBackground = null;

    /**
     * 卡背景模糊开关
     */
    public boolean vagueBackgroundEnabled;

    /**
     * Constructor context, used to build replacement adapters in updateStackInfo and to read
     * resources for the transition background.
     */
    private Context context;

    /**
     * Created lazily on the first onMeasure. enableOutlineClip installs whatever is stored here,
     * so a call before the first measure installs null.
     */
    private ViewOutlineProvider outlineProvider;

    /**
     * 记录底层卡片(主+接力卡) 背景是否已经设置
     */
    private boolean cardViewBackgroundUpdated;

    /**
     * 记录底层卡片(主+接力卡) 模糊是否已经设置
     */
    private boolean backgroundForbidden;

    public HnMultiStackView(Context context) {
        this(context, null);
    }

    public HnMultiStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnMultiStackView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;
        // Both managers exist before initStackView, because it picks between them by the sleeve
        // flag. During construction that flag is still false, so the plain stack manager is
        // installed first.
        sleeveLayoutManager = new HnSleeveStackViewLayoutManager(getContext());
        stackLayoutManager = new HnStackViewLayoutManager(getContext());
        initStackView();
    }

    /**
     * clearAnimationLock
     */
    public void clearAnimationLock() {
        // An adapter and an animator are both required, since the lock lives on the adapter and
        // the end notification goes through the animator's listener.
        if (stackViewAdapter == null || mHnStackAnimator == null) {
            HnLogger.error(TAG, "clearAnimationLock: HnStackViewAdapter or HnStackAnimator is null");
            return;
        }
        HnLogger.info(TAG,
                LogBuilder.of("clearAnimationLock and post onAnimationEnd! curExecutor=")
                        .append(mHnStackAnimator.currentExecutor).toString());
        // The adapter's lock fields are reset to -1 and 0 before anything else, so the lock is
        // released even when no executor is pending or the listener turns out to be missing.
        stackViewAdapter.animateLockType = -1;
        stackViewAdapter.animateLockTimes = 0;
        // 移除未执行的回调并执行动画后处理
        if (mHnStackAnimator.currentExecutor != null && mHnStackAnimator.currentExecutor.isPending) {
            HnLogger.info(TAG, "clearAnimationLock: removeCallbacks and doAfterAnimator");
            // The pending runnable is taken off the message queue first, and the after-animation
            // step then runs at once on this call instead of when the runnable would have fired.
            removeCallbacks(mHnStackAnimator.currentExecutor.runnable);
            mHnStackAnimator.currentExecutor.doAfterAnimator();
        }
        // 通知动画结束
        if (mHnStackAnimator.animatorListener == null) {
            HnLogger.error(TAG, "clearAnimationLock: mHnStackAnimator.listener is null");
            return;
        }
        mHnStackAnimator.animatorListener.onAnimationEnd(ANIMATION_END_CODE);
    }

    /**
     * setContainerClipCorner
     *
     * @param containerClipCorner containerClipCorner
     */
    public void setContainerClipCorner(boolean containerClipCorner) {
        this.containerClipCorner = containerClipCorner;
    }

    /**
     * isContainerClipCorner
     * @return containerClipCorner
     */
    public boolean isContainerClipCorner() {
        return this.containerClipCorner;
    }

    /**
     * 更新当前及相邻层卡片背景
     *
     * @param first 参数
     * @param second 参数
     * @param third 参数
     */
    public void updateCardViewBackground(boolean first, boolean second, boolean third) {
        // Runs only when the blurred card background option is on and the adapter has at least one
        // layer. It updates the current layer, then the next layer, then the previous layer when
        // more than two layers exist. For example, 3 layers process three position arrays, while 1
        // layer processes only the current one.
        if (!vagueBackgroundEnabled) {
            HnLogger.info(TAG, "vague background not used when updateCardViewBackground");
            return;
        }
        if (stackViewAdapter == null || stackViewAdapter.getLayerCount() == 0) {
            HnLogger.error(TAG, LogBuilder.of("adapter is null when updateCardViewBackground")
                    .append(stackViewAdapter).toString());
            return;
        }
        // Cleared before the pass so the base card's background is applied at most once across the
        // up to three layers. When the current layer is itself a base card, the flag is set right
        // after it, so later single-card layers skip the extra base-card update.
        cardViewBackgroundUpdated = false;
        applyCardViewBackground(first, second, third, stackViewAdapter.getCurrentLayerPositions());
        if (stackViewAdapter.isBaseCardPosition(stackViewAdapter.getCurrentLayer())) {
            cardViewBackgroundUpdated = true;
        }
        if (stackViewAdapter.getLayerCount() == 1) {
            return;
        }
        applyCardViewBackground(first, second, third, stackViewAdapter.getStackItem(
                stackViewAdapter.getNextLayer()).positionArray);
        if (stackViewAdapter.getLayerCount() > 2) {
            applyCardViewBackground(first, second, third, stackViewAdapter.getStackItem(
                    stackViewAdapter.getPreLayer()).positionArray);
        }
    }

    private void applyCardViewBackground(boolean first, boolean second, boolean third, int[] positionArray) {
        // positionArray must hold at least one adapter position. Its first entry is always
        // updated, and a second entry is updated too when present.
        HnStackViewUtils.updateCardViewBackground(first, second, third, getContainerViewAtIndex(positionArray[0]));
        if (positionArray.length > 1) {
            HnStackViewUtils.updateCardViewBackground(first, second, third, getContainerViewAtIndex(positionArray[1]));
        } else {
            // A layer holding a single card also refreshes the first base card position. This
            // happens only on fold full-screen layouts, only when base positions exist, and only
            // once per pass, as tracked by cardViewBackgroundUpdated.
            if (cardViewBackgroundUpdated || !stackInfo.isFoldFullScreen()) {
                return;
            }
            if (stackViewAdapter == null) {
                return;
            }
            if (HnStackViewUtils.isArrayEmpty(stackViewAdapter.getBaseCardPositions())) {
                HnLogger.error(TAG, "updateBackground: getBaseCardPositions() is null array");
                return;
            }
            HnStackViewUtils.updateCardViewBackground(first, second, third,
                    getContainerViewAtIndex(stackViewAdapter.getBaseCardPositions()[0]));
            cardViewBackgroundUpdated = true;
        }
    }

    /**
     * setForBiddenUpdateBackground 设置当前及相邻层卡片是否禁止更新背景
     *
     * @param forBiddenBackground 参数
     */
    public void setForBiddenUpdateBackground(boolean forBiddenBackground) {
        if (!vagueBackgroundEnabled) {
            HnLogger.info(TAG, "vague background not used when setForBiddenUpdateBackground");
            return;
        }
        if (stackViewAdapter == null || stackViewAdapter.getLayerCount() == 0) {
            HnLogger.error(TAG, LogBuilder.of("adapter is null when setForBiddenUpdateBackground ")
                    .append(stackViewAdapter).toString());
            return;
        }
        // Walks the layers the same way as updateCardViewBackground: current, next, then previous
        // when there are more than two. backgroundForbidden limits the extra base-card call to one
        // per pass.
        backgroundForbidden = false;
        applyForbiddenBackground(forBiddenBackground, stackViewAdapter.getCurrentLayerPositions());
        if (stackViewAdapter.getLayerCount() == 1) {
            return;
        }
        applyForbiddenBackground(forBiddenBackground, stackViewAdapter.getStackItem(
                stackViewAdapter.getNextLayer()).positionArray);
        if (stackViewAdapter.getLayerCount() > 2) {
            applyForbiddenBackground(forBiddenBackground, stackViewAdapter.getStackItem(
                    stackViewAdapter.getPreLayer()).positionArray);
        }
    }

    private void applyForbiddenBackground(boolean forBiddenBackground, int[] positionArray) {
        // Mirrors applyCardViewBackground: the first entry always, the second entry when present,
        // and otherwise the first base card once per pass on fold full-screen layouts.
        HnStackViewUtils.applyForbiddenBackground(forBiddenBackground, getContainerViewAtIndex(positionArray[0]));
        if (positionArray.length > 1) {
            HnStackViewUtils.applyForbiddenBackground(forBiddenBackground, getContainerViewAtIndex(positionArray[1]));
        } else {
            if (backgroundForbidden || !stackInfo.isFoldFullScreen()) {
                return;
            }
            if (stackViewAdapter == null) {
                return;
            }
            if (HnStackViewUtils.isArrayEmpty(stackViewAdapter.getBaseCardPositions())) {
                HnLogger.error(TAG, "setForbiddenBackground: getBaseCardPositions() is null array");
                return;
            }
            HnStackViewUtils.applyForbiddenBackground(forBiddenBackground,
                    getContainerViewAtIndex(stackViewAdapter.getBaseCardPositions()[0]));
            backgroundForbidden = true;
        }
    }
    
    public void setCapsuleBlurBackground(Bitmap drawable, float skewPercent) {
        // Forwards the bitmap and skew percentage to the capsule. Without a capsule it only logs a
        // warning with the current StackInfo and changes nothing.
        HnLogger.info(TAG, "mCapsule.setBlurBackground");
        if (capsule != null) {
            capsule.setBlurBackground(drawable, skewPercent);
        } else {
            HnLogger.warning(TAG, LogBuilder.of("mCapsule.setBlurBackground when isSupportCapsule ")
                    .append(stackInfo).append(" mCapsule ").append(capsule).toString());
        }
    }

    /**
     * 公共更新方法
     *
     * @param tempList 参数
     * @param needDeleteDragHint 参数
     */
    public void updateStackViews(List<StackItem> tempList, boolean needDeleteDragHint) {
        // The checks run in a fixed order. Lyra devices always take the no-animation path, even
        // for a null list, which updateWithOutAnimation then rejects. An empty list on a capsule
        // device and a visible capsule also skip the animated update.
        if (isLyraDevice()) {
            updateWithOutAnimation(tempList);
            return;
        }
        if (isSupportCapsule() && tempList != null && tempList.size() == 0) {
            updateWithOutAnimation(tempList);
            return;
        }
        if (tempList == null) {
            HnLogger.error(TAG, "updateStackViews: itemList is null");
            return;
        }

        if (isSupportCapsule() && getCapsuleStatus()) {
            updateWithOutAnimation(tempList);
            return;
        }
        // The capsule holds the incoming list only while the adapter runs its animated update, and
        // is reset to null once that call returns.
        if (capsule != null) {
            capsule.setStackViewUpdating(tempList);
        }

        stackViewAdapter.updateStackViews(tempList, needDeleteDragHint);
        if (capsule != null) {
            capsule.setStackViewUpdating(null);
        }
    }

    /**
     * updateWithOutAnimation
     *
     * @param itemList 更新数据
     * @see com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter#updateWithOutAnimation(List)
     */
    public void updateWithOutAnimation(List<StackItem> itemList) {
        if (itemList == null) {
            HnLogger.error(TAG, "updateWithOutAnimation: itemList is null");
            return;
        }
        HnLogger.info(TAG, LogBuilder.of("updateWithOutAnimation size = ").append(itemList.size()).toString());
        stackViewAdapter.updateWithOutAnimation(itemList);
        // Resetting to 0 before re-syncing the dot count selects the first dot after every
        // non-animated replacement. For example, 4 items give 4 dots with dot 0 highlighted.
        indicatorPos = 0;
        setIndicatorStatus(stackViewAdapter.getStackViews().size());
    }

    /**
     * updateAnimatorByState
     */
    public void updateAnimatorByState() {
        // Defaults to CLOSE when no manager exists, so the regular stack animator is chosen. The
        // open-state animator is used only when the manager reports OPEN and one was set through
        // setHnStackOpenAnimator.
        HnStackViewLayoutManager.State state = HnStackViewLayoutManager.State.CLOSE;
        if (stackViewLayoutManager != null) {
            state = stackViewLayoutManager.getState();
        }
        if (mHnStackOpenAnimator != null && state == HnStackViewLayoutManager.State.OPEN) {
            setItemAnimator(mHnStackOpenAnimator);
        } else {
            setItemAnimator(mHnStackAnimator);
        }
    }

    /**
     * destroyStackView
     *
     * @see HnStackViewAdapter#destroyStackView()
     */
    public void destroyStackView() {
        if (stackViewAdapter != null) {
            stackViewAdapter.destroyStackView();
        }
    }

    /**
     * disableOutlineClip
     */
    private void disableOutlineClip() {
        // Sleeve style draws without outline clipping; onDraw calls this on every frame in that
        // style.
        setOutlineProvider(null);
        setClipToOutline(false);
    }

    /**
     * enableOutlineClip
     */
    public void enableOutlineClip() {
        // Installs the provider kept from onMeasure, so clipping follows the CardOutlineProvider
        // shape from then on.
        setOutlineProvider(outlineProvider);
        setClipToOutline(true);
    }

    /**
     * onMeasure
     *
     * @param widthMeasureSpec  参数
     * @param heightMeasureSpec 参数
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The provider is made once, after the first measure, and reused by every later
        // enableOutlineClip.
        if (outlineProvider == null) {
            outlineProvider = new CardOutlineProvider(this, 1);
        }
    }

    /**
     * 自动上滑
     */
    public void autoSlideUp() {
        // Delegates the automatic upward slide to the touch helper built by initStackView; the
        // check only logs when no helper exists.
        if (touchHelper == null) {
            HnLogger.error(TAG, "autoSlideUp: helper is null");
            return;
        }
        touchHelper.autoSlideUp();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clipping is reapplied on every draw from the current sleeve flag, so a style change made
        // through setAdapter takes effect on the next frame without further calls.
        super.onDraw(canvas);
        if (!isSleeveStyle()) {
            enableOutlineClip();
        } else {
            disableOutlineClip();
        }
    }

    public void onTouchMove() {
        // Clears the capsule's return-to-sub-capsule flag; with no capsule it does nothing.
        if (capsule != null) {
            capsule.setReturnToSubCapsule(false);
        }
    }

    /**
     * <p>addOnItemTouchListener</p>
     *
     * @param listener com.hihonor.uikit.hnmultistackview 参数
     */
    @Override
    public void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        // The new listener is registered first, and the previously tracked one is removed
        // afterwards. As a result, at most one listener added through this method stays
        // registered. The removal goes through removeOnItemTouchListener, which clears the field
        // before it is reassigned below.
        super.addOnItemTouchListener(listener);

        if (itemTouchListener != null) {
            removeOnItemTouchListener(itemTouchListener);
        }

        itemTouchListener = listener;
    }

    /**
     * <p>removeOnItemTouchListener</p>
     *
     * @param listener com.hihonor.uikit.hnmultistackview 参数
     */
    @Override
    public void removeOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        super.removeOnItemTouchListener(listener);

        // The field is cleared only when the removed listener is the tracked one, so removing some
        // other listener leaves the tracked one in place.
        if (itemTouchListener == listener) {
            itemTouchListener = null;
        }
    }

    /**
     * <p>addOnChildAttachStateChangeListener</p>
     *
     * @param listener com.hihonor.uikit.hnmultistackview 参数
     */
    @Override
    public void addOnChildAttachStateChangeListener(RecyclerView.OnChildAttachStateChangeListener listener) {
        // Same replace-the-previous pattern as addOnItemTouchListener, applied to child attach
        // listeners.
        super.addOnChildAttachStateChangeListener(listener);

        if (childAttachStateListener != null) {
            removeOnChildAttachStateChangeListener(childAttachStateListener);
        }

        childAttachStateListener = listener;
    }

    /**
     * <p>removeOnChildAttachStateChangeListener</p>
     *
     * @param listener com.hihonor.uikit.hnmultistackview 参数
     */
    @Override
    public void removeOnChildAttachStateChangeListener(RecyclerView.OnChildAttachStateChangeListener listener) {
        super.removeOnChildAttachStateChangeListener(listener);

        if (childAttachStateListener == listener) {
            childAttachStateListener = null;
        }
    }

    private void initStackView() {
        // Runs from the constructor and again from every setAdapter. Each run builds new
        // callbacks, a new touch helper and a new animator for the current sleeve flag, so state
        // held by the old instances is lost unless it is carried over below.
        stackViewLayoutManager = (isSleeveStyle() ? sleeveLayoutManager : stackLayoutManager);
        setLayoutManager(stackViewLayoutManager);
        verticalCallBack = new StackViewVerticalCallBack();
        sleeveVerticalCallBack = new SleeveStackViewVerticalCallBack();
        horizontalCallBack = new StackViewHorizontalCallBack();
        // The callbacks are fresh objects, so the stored direction listener is wired into them
        // again; in the constructor it is still null.
        registerStackViewListener(listener);
        // Sleeve style pairs the sleeve touch helper with the sleeve vertical callback, and
        // otherwise the plain helper takes the regular vertical callback. Both share the one
        // horizontal callback.
        touchHelper = isSleeveStyle() ? new SleeveStackViewTouchHelper(horizontalCallBack, sleeveVerticalCallBack)
                : new StackViewTouchHelper(horizontalCallBack, verticalCallBack);
        touchHelper.attachToStackView(this);
        // Lets the view group apply static child transformations while drawing children.
        setStaticTransformationsEnabled(true);
        //卡片内容过大的情况下允许超出上下边界
        setClipToPadding(false);
        // The animator listener lives on the old animator, so it is read before the animator is
        // replaced and then set on the new one. The animator is null only during the constructor's
        // run.
        HnStackViewAnimatorListener tempListener = null;
        if (mHnStackAnimator != null) {
            tempListener = getAnimationListener();
        }
        mHnStackAnimator = new HnStackAnimator(touchHelper);
        if (tempListener != null) {
            setAnimationListener(tempListener);
        }
        // The new animator becomes the item animator; updateAnimatorByState can later swap in the
        // open-state animator.
        setItemAnimator(mHnStackAnimator);
        registerTouchHelperListener();
    }

    /**
     * 为触摸处理类设置回调
     */
    private void registerTouchHelperListener() {
        StackViewTouchHelper helper = touchHelper;
        if (helper != null) {
            // Gives the new helper a StackViewTouchCallback bound to this view as its top-card
            // deletion listener; initStackView calls this after each rebuild.
            helper.setDelTopListener(new StackViewTouchCallback(this, 0));
        }
    }

    private void updateCapsuleSupport(boolean isSupportCapsule, boolean isSwitchToCapsuleType, boolean isLyra) {
        // A capsule is created only when support is requested and none exists yet, so later calls
        // with a different switch-to-capsule or Lyra value keep the first capsule. Turning support
        // off disables the capsule and drops the reference, so a later call builds a new one.
        HnLogger.debug(TAG, "setIsSupportCapsule: " + isSupportCapsule);
        if (isSupportCapsule) {
            if (capsule == null) {
                capsule = HnStackViewCapsule.createCapsule(getContext(), this,
                        isSwitchToCapsuleType, isLyra);
                // createCapsule may return null; that is only logged, and because the field stays
                // null, the next supported call tries again.
                if (capsule != null) {
                    capsule.enable(isSwitchToCapsuleType);
                } else {
                    HnLogger.error(TAG, "setIsSupportCapsule capsule is null!");
                }
            }
        } else {
            if (capsule != null) {
                capsule.disable();
                capsule = null;
            }
        }
    }

    /**
     * registerStackViewListener
     *
     * @param mListener 方向监听
     */
    public void registerStackViewListener(HnStackViewListener mListener) {
        // The listener is set on all three callbacks and kept in the field, so initStackView can
        // wire it into the callbacks it recreates.
        verticalCallBack.setStackViewListener(mListener);
        sleeveVerticalCallBack.setStackViewListener(mListener);
        horizontalCallBack.setStackViewListener(mListener);
        listener = mListener;
    }

    /**
     * getStackItemPosition
     *
     * @param stackItem item
     * @return StackItemPosition
     */
    public StackItemPosition getStackItemPosition(StackItem stackItem) {
        // Requires an adapter to have been set, as do getTopStackItemPosition and getBaseCard;
        // none of them check for null.
        return stackViewAdapter.getStackItemPosition(stackItem);
    }

    /**
     * getTopStackItemPosition
     *
     * @return StackItemPosition
     */
    public StackItemPosition getTopStackItemPosition() {
        return stackViewAdapter.getTopStackItemPosition();
    }

    /**
     * 获得当前卡片列表
     *
     * @return set
     */
    public List<StackItem> getStackViews() {
        // Returns null rather than an empty list when no adapter has been set; restoreBgAfterDraw
        // and setStackViewBg4Transition check for that.
        if (stackViewAdapter == null) {
            return null;
        }
        return stackViewAdapter.getStackViews();
    }

    /**
     * getOriginStackViews
     *
     * @return origin stack views
     */
    public List<StackItem> getOriginStackViews() {
        if (stackViewAdapter == null) {
            return null;
        }
        return stackViewAdapter.getOriginStackViews();
    }

    /**
     * getSleeveContainerViews
     *
     * @return sleeveContainerViews
     */
    public List<HnSleeveContainerView> getSleeveContainerViews() {
        if (stackViewAdapter == null) {
            return null;
        }
        return stackViewAdapter.getSleeveContainerViews();
    }

    /**
     * 获得底层卡片
     *
     * @return StackItem
     */
    public StackItem getBaseCard() {
        return stackViewAdapter.getBaseCard();
    }

    /**
     * getCapsuleBackground
     *
     * @return StackItem
     */
    public StackItem getCapsuleBackground() {
        // Returns null when there is no capsule.
        StackItem result = null;
        if(capsule != null) {
            result = capsule.getBackgroundCard();
        }
        return result;
    }

    /**
     * isOnlyBaseCard
     * @return bool
     */
    public boolean isOnlyBaseCard() {
        if (stackViewAdapter == null) {
            HnLogger.error(TAG, "isOnlyBaseCard return false, HnStackViewAdapter is null");
            return false;
        }
        return stackViewAdapter.isOnlyBaseCard();
    }

    /**
     * @return AnimatorSet
     */
    public AnimatorSet getOpenStateDeleteAnimator(StackItem deleteStackItem, StackItem backStackItem) {
        return touchHelper.getOpenStateDeleteAnimator(deleteStackItem, backStackItem);
    }

    /**
     * getCapsuleStatus
     *
     * @return 胶囊状态
     */
    public boolean getCapsuleStatus() {
        // Reports the capsule's visibility, and false when there is none. updateStackViews and
        // setDraggingDynamicBlurEnable use it to choose capsule-specific behavior.
        boolean result = false;
        if (capsule != null) {
            result = capsule.isVisibility();
        }
        return result;
    }

    /**
     * setCapsuleStatus
     * @param isVisibility 状态
     * @param isAnimated 是否有动画
     */
    public void setCapsuleStatus(boolean isVisibility, boolean isAnimated) {
        if (capsule != null) {
            capsule.show(isVisibility, isAnimated);
        }
    }

    /**
     * 设置胶囊的背景
     *
     * @param suggestionBackground 参数
     */
    public void setCapsuleBackground(StackItem suggestionBackground) {
        if (capsule != null) {
            capsule.setBackgroundCard(suggestionBackground);
        }
    }

    /**
     * animateCapsuleToCard
     * @param isCapsuleToMaster 动画播放类型
     */
    public void animateCapsuleToCard(boolean isCapsuleToMaster) {
        // Lyra devices never run this transition. Otherwise the flag chooses between the
        // master-capsule and the sub-capsule animation.
        if (isLyraDevice()) {
            HnLogger.warning(TAG, "animateCapsuleToCard when lyra, return! isMaster = " + isCapsuleToMaster);
            return;
        }
        if (capsule != null) {
            if (isCapsuleToMaster) {
                capsule.showWithMasterCapsule(false, true);
            } else {
                capsule.showWithSubCapsule(false, true);
            }
        }
    }

    /**
     * onVisibilityChanged
     *
     * @param changedView 参数
     * @param visibility  参数
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // Only logs the new visibility before the default handling, as do the detach and
        // window-visibility overrides below.
        HnLogger.info(TAG, "onVisibilityChanged: visibility=" + visibility);
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * onDetachedFromWindow
     */
    @Override
    public void onDetachedFromWindow() {
        HnLogger.info(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();

    }

    /**
     * onWindowVisibilityChanged
     *
     * @param visibility 参数
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        HnLogger.info(TAG, "onWindowVisibilityChanged: visibility=" + visibility);
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * deleteStackView
     *
     * @param itemPosition 参数
     * @param isOpen       参数
     * @param needShowMsg  参数
     */
    public void deleteStackView(StackItemPosition itemPosition, boolean isOpen, boolean needShowMsg) {
        touchHelper.deleteStackView(itemPosition, isOpen, needShowMsg);
    }

    /**
     * deleteStackView
     *
     * @param itemPosition 参数
     * @param isOpen       参数
     */
    public void deleteStackView(StackItemPosition itemPosition, boolean isOpen) {
        // Passing null cannot match the boolean parameter, so this resolves to the StackItem
        // overload below. It therefore deletes with needShowMsg false and no drag-to-combine card.
        deleteStackView(itemPosition, isOpen, null);
    }

    /**
     * @param itemPosition           参数
     * @param isOpen                 参数
     * @param needShowMsg            参数
     * @param dragToCombineCardState 参数
     * @see StackViewTouchHelper#deleteStackView(StackItemPosition, boolean, boolean, StackItem)
     */
    public void deleteStackView(StackItemPosition itemPosition, boolean isOpen, boolean needShowMsg,
                                StackItem dragToCombineCardState) {
        touchHelper.deleteStackView(itemPosition, isOpen, needShowMsg, dragToCombineCardState);
    }

    /**
     * @param itemPosition           参数
     * @param isOpen                 参数
     * @param dragToCombineCardState 参数
     * @see StackViewTouchHelper#deleteStackView(StackItemPosition, boolean, boolean, StackItem)
     */
    public void deleteStackView(StackItemPosition itemPosition, boolean isOpen, StackItem dragToCombineCardState) {
        // Fixes needShowMsg to false for the touch helper's delete.
        touchHelper.deleteStackView(itemPosition, isOpen, false, dragToCombineCardState);
    }

    /**
     * @param itemPosition           参数
     * @param isOpen                 参数
     * @param dragToCombineCardState 参数
     * @see StackViewTouchHelper#deleteCombineStackView(StackItemPosition, boolean, StackItem)
     */
    public void deleteStackViewCombineItem(StackItemPosition itemPosition, boolean isOpen, StackItem dragToCombineCardState) {
        touchHelper.deleteCombineStackView(itemPosition, isOpen, dragToCombineCardState);
    }

    /**
     * @param topStackPosition       顶层卡片位置
     * @param isOpen                 参数
     * @param topStackItem           顶层卡片
     * @param dragToCombineCardState 参数
     * @see StackViewTouchHelper#deleteStackViewWithPair(StackItemPosition, boolean, boolean, StackItem, StackItem)
     */
    public void deleteStackView(StackItemPosition topStackPosition, boolean isOpen, StackItem topStackItem, StackItem dragToCombineCardState) {
        // Uses the touch helper's pair-aware delete, with needShowMsg fixed to false, passing the
        // given top item along with the combine state.
        touchHelper.deleteStackViewWithPair(topStackPosition, isOpen, false, topStackItem, dragToCombineCardState);
    }

    /**
     * setMoveType
     *
     * @param moveType 参数
     */
    public void setMoveType(int moveType) {
        if (stackViewLayoutManager != null) {
            // Written only to the manager active at call time. If a later setAdapter switches to
            // the other prebuilt manager, that manager does not receive this value.
            stackViewLayoutManager.moveType = moveType;
        }
    }

    /**
     * getStackViewLayoutManager
     *
     * @return com.hihonor.uikit.hnmultistackview 参数
     */
    public HnStackViewLayoutManager getStackViewLayoutManager() {
        return stackViewLayoutManager;
    }

    /**
     * getIsApproachAnimationEnabled
     *
     * @return 参数
     */
    public boolean getIsApproachAnimationEnabled() {
        return approachAnimationEnabled;
    }

    /**
     * setIsApproachAnimationEnabled
     *
     * @param enabled 参数
     */
    public void setIsApproachAnimationEnabled(boolean enabled) {
        // Only stored and returned here; the flag is read through getIsApproachAnimationEnabled.
        approachAnimationEnabled = enabled;
    }

    /**
     * 替换指定位置的卡片
     *
     * @param indexPosition 参数
     * @param stackItem 参数
     */
    public void replaceStackItem(StackItemPosition indexPosition, StackItem stackItem) {
        // Delegates to the touch helper with needShowDeleteView false.
        touchHelper.replaceStackItem(indexPosition, stackItem, false);
    }

    /**
     * 替换指定位置的卡片
     *
     * @param indexPosition 参数
     * @param stackItem 参数
     * @param needShowDeleteView 参数
     */
    public void replaceStackItem(StackItemPosition indexPosition, StackItem stackItem, boolean needShowDeleteView) {
        touchHelper.replaceStackItem(indexPosition, stackItem, needShowDeleteView);
    }

    /**
     * setAdapter
     *
     * @param adapter 参数
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The adapter must be an HnStackViewAdapter or null, because it is cast to that type for
        // every collaborator below.
        super.setAdapter(adapter);
        // The sleeve flag is derived from the adapter's class here, overriding any value from
        // setSleeveStyle. initStackView then rebuilds the manager, helper and animator for that
        // style before the adapter is handed to them.
        sleeveStyle = (adapter instanceof HnSleeveStackViewAdapter);
        if (adapter instanceof HnStackViewAdapter) {
            stackViewAdapter = (HnStackViewAdapter) adapter;
        }
        initStackView();
        verticalCallBack.setAdapter((HnStackViewAdapter) adapter);
        sleeveVerticalCallBack.setAdapter((HnStackViewAdapter) adapter);
        horizontalCallBack.setAdapter((HnStackViewAdapter) adapter);
        touchHelper.setAdapter((HnStackViewAdapter) adapter);
        stackViewLayoutManager.setStackAdapter((HnStackViewAdapter) adapter);
        mHnStackAnimator.setAdapter((HnStackViewAdapter) adapter);
        if (adapter != null) {
            ((HnStackViewAdapter) adapter).setHnStackView(this);
        }
        // The view may receive stackInfo before the adapter exists. Pushing it here keeps a newly
        // set adapter, touch helper and animator in step.
        if (stackViewAdapter != null && stackInfo != null) {
            stackViewAdapter.updateStackInfo(stackInfo);
        }
        // The animator and touch helper were just recreated by initStackView, so they need the
        // current StackInfo even when the adapter push above was skipped.
        if (stackInfo != null) {
            mHnStackAnimator.updateStackInfo(stackInfo);
            touchHelper.setStackInfo(stackInfo);
        }
        if (capsule != null) {
            // An existing capsule is pointed at the adapter this view now holds.
            capsule.setAdapter(stackViewAdapter);
        }
    }

    /**
     * setLayoutManager
     *
     * @param layout 参数
     */
    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        // Any HnStackViewLayoutManager becomes the tracked manager and receives the current
        // adapter, which is still null during construction. Other manager types leave the tracked
        // field unchanged.
        if (layout instanceof HnStackViewLayoutManager) {
            stackViewLayoutManager = (HnStackViewLayoutManager) layout;
            stackViewLayoutManager.setStackAdapter(stackViewAdapter);
        }
    }

    /**
     * @param listener 参数
     */
    public void setAnimationListener(HnStackViewAnimatorListener listener) {
        if (mHnStackAnimator != null) {
            // Stored on the current animator; initStackView carries it over to each replacement
            // animator.
            mHnStackAnimator.animatorListener = listener;
        }
    }

    /**
     * @return 参数
     */
    public HnStackViewAnimatorListener getAnimationListener() {
        return mHnStackAnimator.animatorListener;
    }

    /**
     * @return adapter
     */
    @Override
    public HnStackViewAdapter getAdapter() {
        // Returns the typed field rather than RecyclerView's own adapter, so the result is null
        // until an HnStackViewAdapter has been set.
        return stackViewAdapter;
    }

    /**
     * 获得指定item
     *
     * @param index 参数
     * @return 参数
     */
    public HnStackItemContainerView getContainerViewAtIndex(int index) {
        // Sleeve style asks the adapter directly. Otherwise the container comes from the view
        // holder laid out at that position, and the result is null when nothing is laid out there
        // or the holder has another type.
        if (isSleeveStyle()) {
            return stackViewAdapter.getContainerViewAtPosition(index);
        }
        HnStackItemContainerView result = null;
        RecyclerView.ViewHolder viewHolder = findViewHolderForLayoutPosition(index);
        if (viewHolder instanceof HnStackViewAdapter.StackViewHolder) {
            result = ((HnStackViewAdapter.StackViewHolder) viewHolder).getContainerView();
        }
        return result;
    }

    /**
     * getSleeveViewAtIndex
     *
     * @param index index
     * @return HnSleeveVhView index
     */
    public HnSleeveVhView getSleeveViewAtIndex(int index) {
        HnSleeveVhView result = null;
        // Only one-card and two-card sleeve holders carry a sleeve view; any other holder, or an
        // empty position, yields null.
        RecyclerView.ViewHolder viewHolder = findViewHolderForLayoutPosition(index);
        if (viewHolder instanceof HnStackViewAdapter.OneCardSleeveViewHolder) {
            result = ((HnStackViewAdapter.OneCardSleeveViewHolder) viewHolder).getSleeveVhView();
        } else if (viewHolder instanceof HnStackViewAdapter.TwoCardsSleeveViewHolder) {
            result = ((HnStackViewAdapter.TwoCardsSleeveViewHolder) viewHolder).getSleeveVhView();
        }
        return result;
    }

    /**
     * 取消指示器显示动画
     */
    public void cancelIndicatorAnimator() {
        // On capsule devices an invisible stack leaves the indicator untouched; showIndicator
        // applies the same guard.
        if (isSupportCapsule() && getVisibility() == INVISIBLE) {
            return;
        }
        if (stackViewIndicator != null) {
            stackViewIndicator.reset();
        }
    }

    /**
     * 隐藏指示点
     *
     * @param isShowDeleteAnimation 参数
     */
    public void clearIndicator(boolean isShowDeleteAnimation) {
        if (stackViewIndicator != null) {
            stackViewIndicator.hideIndicator(isShowDeleteAnimation);
        }
        if (customizeIndicator != null) {
            customizeIndicator.disappear();
        }
    }

    /**
     * 设置布局类型
     *
     * @param type 参数
     */
    public void setLayoutType(int type) {
        HnLogger.info(TAG, "setLayoutType " + type);
        // Kept on this view as well as on the active manager, and only that manager receives it.
        layoutType = type;
        if (stackViewLayoutManager != null) {
            stackViewLayoutManager.layoutType = type;
        }
    }

    /**
     * 设置是否禁止水平方向移动
     *
     * @param banMove true禁止水平方向移动，false不禁止移动
     */
    public void setForbiddenMoveHorizontal(boolean banMove) {
        // The value lives on the current helper instance, which initStackView replaces on each
        // setAdapter.
        StackViewTouchHelper helper = touchHelper;
        if (helper == null) {
            HnLogger.info(TAG, "setForbiddenMoveHorizontal: helper is null");
            return;
        }
        helper.forbiddenMoveHorizontal = banMove;
    }

    /**
     * isSwipeEnabled
     *
     * @param position 参数
     * @return 参数
     */
    public boolean isSwipeEnabled(int position) {
        // Returns false for every position; the argument is not read.
        return false;
    }

    /**
     * 立即隐藏指示器
     */
    public void forceDisappearIndicator() {
        if (stackViewIndicator != null) {
            stackViewIndicator.dismissImmediately();
        }
    }

    /**
     * 调整指示点位置
     *
     * @param indicatorPositionDifference 变化量
     */
    public void addIndicatorPos(int indicatorPositionDifference) {
        // Requires an adapter. For example, with 3 cards, indicatorPos 2 and a difference of +1,
        // the sum 3 wraps to 0 in setIndicatorStatus. A difference of -3 from 0 gives -3, which is
        // lifted to 0.
        indicatorPos = indicatorPos + indicatorPositionDifference;
        setIndicatorStatus(stackViewAdapter.getStackViews().size());
    }

    /**
     * 点指示器设置页面
     *
     * @param title 指示点数量
     */
    public void setIndicatorStatus(int title) {
        // title is the dot count; a count of 0 or less skips both indicators, which also avoids a
        // modulo by zero. indicatorPos is raised by whole counts until it is non-negative and then
        // wrapped. For example, with count 4, -5 becomes 3 and 9 becomes 1.
        if (stackViewIndicator != null && title > 0) {
            stackViewIndicator.setIndicatorDotsCount(title);
            while (indicatorPos < 0) {
                indicatorPos = indicatorPos + title;
            }
            indicatorPos = indicatorPos % title;
            stackViewIndicator.setSelectedPage(indicatorPos);
        }
        // Repeats the normalization for the custom indicator. When both indicators exist, the
        // value is already in range here, so both select the same dot.
        if (customizeIndicator != null && title > 0) {
            customizeIndicator.setIndicatorDotsCount(title);
            while (indicatorPos < 0) {
                indicatorPos = indicatorPos + title;
            }
            indicatorPos = indicatorPos % title;
            customizeIndicator.setSelectedPage(indicatorPos);
        }
    }

    /**
     * 设置点指示器对应颜色
     *
     * @param normalColor   默认颜色
     * @param highLightColor 高亮颜色
     */
    public void setHnStackViewIndicatorColor(int normalColor, int highLightColor) {
        if (stackViewIndicator != null) {
            stackViewIndicator.setColors(normalColor, highLightColor);
        }
    }

    /**
     * 设置小圆点选中位置
     */
    public void setIndicatorSelectedPos(int title) {
        // Unlike setIndicatorStatus, the position is passed through unchanged and indicatorPos is
        // not updated.
        if (stackViewIndicator != null) {
            stackViewIndicator.setSelectedPage(title);
        }
        if (customizeIndicator != null) {
            customizeIndicator.setSelectedPage(title);
        }
    }

    /**
     * indicator 页面滑动动画
     */
    public void showSwitchAnimation() {
        if (stackViewIndicator != null) {
            stackViewIndicator.startPagesAnimation();
        }
    }

    /**
     * showIndicator
     */
    public void showIndicator() {
        if (isSupportCapsule() && getVisibility() == INVISIBLE) {
            return;
        }
        if (stackViewIndicator != null) {
            stackViewIndicator.showIndicator();
        }
        if (customizeIndicator != null) {
            customizeIndicator.appear();
        }
    }

    /**
     * 设置指示器监听
     *
     * @param listener 设置指示事件
     */
    public void setIndicatorListener(HnStackViewIndicatorListener listener) {
        // Only the built-in indicator takes this listener; a custom indicator is not affected.
        if (stackViewIndicator != null) {
            stackViewIndicator.setIndicatorListener(listener);
        }
    }

    /**
     * 设置是否使用衣袖样式
     *
     * @param isLyra 是否衣袖样式
     */
    public void setSleeveStyle(boolean isLyra) {
        // Only sets the flag. onDraw and getContainerViewAtIndex follow it at once, but the
        // manager and touch helper change only at the next initStackView, and setAdapter
        // overwrites the flag from the adapter's class.
        sleeveStyle = isLyra;
    }

    /**
     *  衣袖效果转场前设置背景
     */
    public void setStackViewBg4Transition() {
        List<StackItem> listStackItems = getStackViews();
        // Snapshots the current sleeve card into this view's background. Nothing happens unless
        // there are items and that card's view is laid out with a nonzero size.
        HnSleeveVhView sleeveView = getSleeveViewAtIndex(stackViewAdapter.getCurrentLayer());
        if (listStackItems == null || listStackItems.size() == 0 || sleeveView == null || sleeveView.getHeight() == 0
            || sleeveView.getWidth() == 0) {
            return;
        }
        // Every other sleeve view is hidden first; restoreBgAfterDraw makes them all visible again
        // and is meant to follow.
        for (int i = 0; i < listStackItems.size(); i++) {
            HnSleeveVhView child = getSleeveViewAtIndex(i);
            if (child != null && i != stackViewAdapter.getCurrentLayer()) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        if (getListener() != null) {
            getListener().onBeforeDraw();
        }
        //sleeve效果需要的背景
        Bitmap bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is sized to this whole view, not to the card, and is tagged with the display
        // density.
        bm.setDensity(getResources().getDisplayMetrics().densityDpi);
        Canvas canvas = new Canvas(bm);
        sleeveView.draw(canvas);
        // Detaching the bitmap ends drawing into it before it is handed to the drawable.
        canvas.setBitmap(null);
        blurBackground = new BlurBackgroundDrawable(this,
                context.getResources(), bm, 2);
        setBackground(blurBackground);
        // Once the snapshot is the background, the live card is hidden, so only the snapshot shows
        // in its place.
        sleeveView.setVisibility(View.INVISIBLE);
    }

    /**
     * restoreBgAfterDraw
     */
    public void restoreBgAfterDraw() {
        // Undoes setStackViewBg4Transition: it drops the snapshot background, tells the listener
        // drawing has ended, and shows every sleeve view again, including the current card that
        // was hidden.
        setBackground(null);
        if (getListener() != null) {
            getListener().onEndDraw();
        }
        List<StackItem> listStackItems = getStackViews();
        if (listStackItems == null) {
            return;
        }
        for (int i = 0; i < listStackItems.size(); i++) {
            HnSleeveVhView child = getSleeveViewAtIndex(i);
            if (child != null) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 层叠横滑卡片指示器设置
     *
     * @param stackViewIndicator 参数
     */
    public void setStackViewIndicator(HnStackViewIndicator stackViewIndicator) {
        this.stackViewIndicator = stackViewIndicator;
    }

    /**
     * 获得卡片指示点
     *
     * @return 参数
     */
    public HnStackViewIndicator getStackViewIndicator() {
        return stackViewIndicator;
    }

    /**
     * get Listener
     *
     * @return 参数
     */
    public HnStackViewListener getListener() {
        return listener;
    }

    /**
     * setCacheDisabled
     */
    public void setCacheDisabled() {
        // Stops pooling holders of view type 0 and turns off the attached-view cache, so
        // off-screen holders of that type are discarded rather than kept for reuse.
        getRecycledViewPool().setMaxRecycledViews(0, 0);
        setItemViewCacheSize(0);
    }

    /**
     * updateStackInfo
     *
     * @param stackInfo 参数
     */
    public void updateStackInfo(StackInfo stackInfo) {
        if (stackInfo == null) {
            HnLogger.error(TAG, " stackInfo is null");
            return;
        }
        // Once an info has been applied, a change of sleeve flag replaces the adapter with one of
        // the matching class, copying the old adapter's state into it. For the first info, an
        // adapter is created only when none exists, with its class chosen from the info.
        if (this.stackInfo != null) {
            boolean isSleeveStyle = stackInfo.isSleeveStyle();
            if (sleeveStyle != isSleeveStyle) {
                sleeveStyle = isSleeveStyle;
                HnStackViewAdapter adapter = isSleeveStyle ?
                        new HnSleeveStackViewAdapter(context) : new HnStackViewAdapter(context);
                adapter.copyFromAnother(stackViewAdapter);
                setAdapter(adapter);
            }
        } else {
            if (stackViewAdapter == null) {
                HnStackViewAdapter adapter = stackInfo.isSleeveStyle() ?
                        new HnSleeveStackViewAdapter(context) : new HnStackViewAdapter(context);
                setAdapter(adapter);
            }
        }
        if (stackViewLayoutManager != null) {
            stackViewLayoutManager.updateStackInfo(stackInfo);
        }
        // this.stackInfo still held the previous value while setAdapter ran above, so setAdapter
        // pushed the old info; the new info reaches the manager before this assignment and the
        // animator, adapter and touch helper right after it.
        this.stackInfo = stackInfo;
        if (mHnStackAnimator != null) {
            mHnStackAnimator.updateStackInfo(stackInfo);
        }
        if (stackViewAdapter != null) {
            stackViewAdapter.updateStackInfo(stackInfo);
        }
        if (touchHelper != null) {
            touchHelper.setStackInfo(this.stackInfo);
        }
        // Minimum width is the padding plus the master width, the margin and the parallel width.
        // For example, padding 16 on each side, master 600, margin 24 and parallel 400 give 1056.
        int minWidth = getPaddingLeft()
                + stackInfo.getMasterWidth()
                + stackInfo.getMargin()
                + stackInfo.getParallelWidth()
                + getPaddingRight();
        setMinimumWidth(minWidth);
        // Capsule support is re-evaluated on every update, so an info without capsule support
        // disables and drops an existing capsule.
        updateCapsuleSupport(stackInfo.isSupportCapsule(),
                stackInfo.isSwitchToCapsuleType(), stackInfo.isLyraDevice());
    }

    /**
     * setCornerRadius
     *
     * @param cornerRadius 圆角半径
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * 获得圆角半径
     *
     * @return 圆角半径
     */
    public int getCornerRadius() {
        // -1 marks the radius as unset. Until setCornerRadius stores another value, the large
        // corner radius from resources is returned, truncated to int.
        return cornerRadius == -1
                ? (int) getResources().getDimension(R.dimen.magic_corner_radius_large) : cornerRadius;
    }

    public StackInfo getStackInfo() {
        return stackInfo;
    }

    public boolean isSleeveStyle() {
        return sleeveStyle;
    }


    /**
     * Both capability checks read StackInfo and report false before any info has been set.
     */
    public boolean isSupportCapsule() {
        boolean isSupportCapsule = false;
        if (stackInfo != null) {
            isSupportCapsule = stackInfo.isSupportCapsule();
        }
        return isSupportCapsule;
    }

    public boolean isLyraDevice() {
        boolean isLyra = false;
        if (stackInfo != null) {
            isLyra = stackInfo.isLyraDevice();
        }
        return isLyra;
    }

    public void setDraggingDynamicBlurEnable(boolean isEnable) {
        // getCapsuleStatus is true only when a capsule exists, so the capsule is present whenever
        // it is used here.
        if (isSupportCapsule() && getCapsuleStatus()) {
            capsule.setDynamicBlurEnable(isEnable);
        }
    }

    public boolean isCapsuleAnimating() {
        if (isSupportCapsule() && capsule != null && capsule.isPlayingAnimator()) {
            return true;
        }
        return false;
    }

    public void onAnimationChange(int animationType, int animationState) {
        if (capsule != null) {
            capsule.onStackViewAnimationChange(animationType, animationState);
        }
    }

    /**
     * notify for capsule stackview data changed
     *
     * @param contentView master card layer content view
     */
    public void notifyCapsuleDataChanged(HnStackViewItemView contentView) {
        // Forwards the content view only when both an adapter and a capsule exist.
        if (stackViewAdapter != null && capsule != null) {
            capsule.onMasterCapsuleDataChanged(contentView);
        }
    }

    /**
     * 通知动画监听器
     *
     * @param type   参数
     * @param method 参数
     */
    public void postAnimatorListener(int type, int method) {
        if (mHnStackAnimator != null) {
            mHnStackAnimator.postAnimatorListener(type, method);
        }
    }

    /**
     * 绑定动画
     *
     * @param listener 参数
     */
    public void setHnStackOpenAnimator(RecyclerView.ItemAnimator listener) {
        // Only stored; it takes effect at the next updateAnimatorByState while the manager reports
        // OPEN.
        mHnStackOpenAnimator = listener;
    }

    /**
     * 设置顶层删除监听器
     *
     * @param listener 参数
     */
    public void setDelTopListener(HnStackViewDelTopListener listener) {
        // The listener is also appended to delTopListeners, and a listener set here earlier stays
        // in that list because nothing removes it.
        this.delTopListener = listener;
        registerDelTopListener(delTopListener);
    }

    /**
     * 注册顶层删除监听器
     *
     * @param listener 参数
     */
    public void registerDelTopListener(HnStackViewDelTopListener listener) {
        if (listener != null) {
            delTopListeners.add(listener);
        }
    }

    /**
     * 反注册顶层删除监听器
     *
     * @param listener 参数
     */
    public void unregisterDelTopListener(HnStackViewDelTopListener listener) {
        if (listener != null) {
            delTopListeners.remove(listener);
        }
    }

    /**
     * 结合自定义indicator，使卡片位置变化同时，indicator位置可以同步更新
     *
     * @param listener 自定义indicator 功能接口
     */
    public void setHnCustomizeIndicatorInterface(HnCustomizeIndicatorInterface listener) {
        customizeIndicator = listener;
    }

    /**
     * 获得自定义interface
     *
     * @return 参数
     */
    public HnCustomizeIndicatorInterface getHnCustomizeIndicatorInterface() {
        return customizeIndicator;
    }

    /**
     * 获取指定控件的顶层删除监听器列表
     *
     * @param view 控件
     * @return delTopListeners
     */
    public static List getDelTopListeners(HnMultiStackView view) {
        // Returns the live list itself as a raw List, so changes made through it alter this view's
        // registrations.
        return view.delTopListeners;
    }

    /**
     * 删除卡片类型
     */
    public enum DeleteCardType {
        REMOVE_MASTER_CARD,
        REMOVE_DEPENDENT_CARD,
        REMOVE_PARALLEL_CARD,
        REMOVE_NULL
    }
}
