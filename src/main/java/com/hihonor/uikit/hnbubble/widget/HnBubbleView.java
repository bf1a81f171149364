package com.hihonor.uikit.hnbubble.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.hihonor.uikit.hnbubble.R;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwresources.utils.HwWidgetInstantiator;

import unnamed.BubbleDismissTask;
import unnamed.BubbleRemoveTask;
import unnamed.BubbleShowRunnable;

/**
 * The <code>HnBubbleView</code> class to show popup bubble view.
 */
public class HnBubbleView extends HnBubbleFrameLayout {
    private static final String TAG = "HnBubbleView";

    private HnBubbleView bubbleView = this;

    /**
     * Mark that the Bubble is currently visible.
     */
    private boolean showing;

    private boolean isDismissing;

    private Activity activity;

    private OnBubbleDismissListener dismissListener;

    private OnBubbleShowListener showListener;

    private Runnable dismissRunnable;

    private Runnable dismissDelayRunnable;

    private Runnable showDelayRunnable;

    private Handler handler = new Handler();

    /**
     * Listener of layout changes when anchor view changed.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    private FrameLayout.LayoutParams layoutParams;

    public HnBubbleView(Context context) {
        this(context, null);
    }

    public HnBubbleView(Context context, AttributeSet attrs) {
        // Routes through the three-argument constructor so the default bubble style attribute is
        // applied when no explicit style is given.
        this(context, attrs, R.attr.hnBubbleStyle);
    }

    public HnBubbleView(Context context, int resId) {
        // The layout id is set only after the chained constructor has run, so inflation here uses
        // this id rather than any default.
        this(context, null);
        mLayoutId = resId;
        inflateBubbleLayout();
    }

    public HnBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A non-activity context leaves activity null and skips initViews, so mDecorView and the
        // runnables stay unset; show and dismiss then return early on the null check.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            HnLogger.error(TAG, "context needs to be the activity itself");
            return;
        }
        initViews();
    }

    /**
     * The show bubble view animation begin showing.
     */
    @Override
    public void show() {
        // A second show while already attached is rejected, so the view is never added to the
        // decor view twice.
        if (showing || activity == null) {
            HnLogger.error(TAG, "bubble is showing or context is null");
            return;
        }

        if (!isCanShowBubble()) {
            return;
        }

        if (isShowAnimRunning()) {
            HnLogger.warning(TAG, "the bubble is showing");
            return;
        }

        // Offsets are recomputed before they are copied into the margins, so the bubble is placed
        // from the current anchor position.
        updateBubbleLayout(false);
        // Keeps the params created in initViews unless the view now holds FrameLayout params of
        // its own.
        if (bubbleView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) bubbleView.getLayoutParams();
        }
        layoutParams.setMarginStart(mBubbleOffsetX);
        layoutParams.topMargin = mBubbleOffsetY;
        bubbleView.setLayoutParams(layoutParams);

        // The bubble is added directly to the window's decor view, with its margins giving the
        // position relative to the decor view's top-left corner.
        mDecorView.addView(bubbleView);
        showing = true;
        isDismissing = false;

        // Mode 2 makes the listener take its default branch, which repositions this HnBubbleView
        // when the anchor lays out again.
        layoutChangeListener = new BubbleLayoutChangeListener(this, 2);
        if (mAnchorView != null) {
            mAnchorView.addOnLayoutChangeListener(layoutChangeListener);
        }

        if (showListener != null) {
            showListener.onShown();
        }

        super.show();
    }

    /**
     * The dismiss bubble view animation begin dismissing.
     */
    @Override
    public void dismiss() {
        if (!showing || activity == null) {
            HnLogger.error(TAG, "the bubble is not displayed or the context is null");
            return;
        }

        // Guards against a repeated dismiss while a delayed removal is pending or the dismiss
        // animation is still running.
        if (isDismissing || isDismissAnimRunning()) {
            HnLogger.warning(TAG, "the bubble is dismissing");
            return;
        }

        isDismissing = true;
        // With animation on, removal waits one animation duration so the view stays attached until
        // the dismiss animation has played.
        if (mIsShowAnim) {
            postDelayed(dismissRunnable, mAnimDuration);
        } else {
            removeBubbleView();
        }

        super.dismiss();
    }

    /**
     * The show bubble view when delaying a specified time.
     *
     * @param delayMillis number of millisecond, 0 is show directly. If delayMillis
     *                    is a negative number, it is the same as 0.
     */
    public void showDelay(int delayMillis) {
        // Posted on the field handler, not on the view's own queue, so removeShowDelayAction must
        // cancel it through the same handler.
        handler.postDelayed(showDelayRunnable, delayMillis);
    }

    /**
     * The dismiss bubble view animation when delaying a specified time.
     *
     * @param delayMillis number of millisecond, 0 is dismiss directly. If delayMillis
     *                    is a negative number, it is the same as 0.
     */
    public void dismissDelay(int delayMillis) {
        handler.postDelayed(dismissDelayRunnable, delayMillis);
    }

    /**
     * Removes the previously posted task of show delay.
     */
    public void removeShowDelayAction() {
        handler.removeCallbacks(showDelayRunnable);
    }

    /**
     * Removes the previously posted task of dismiss delay.
     */
    public void removeDismissDelayAction() {
        handler.removeCallbacks(dismissDelayRunnable);
    }

    /**
     * Removes the previously posted task of dismiss.
     */
    public void removeDismissAction() {
        // Cancels on both queues because dismiss posts this runnable on the view, while callers
        // may have posted it on the handler.
        handler.removeCallbacks(dismissRunnable);
        // The dismiss task is posted on this view's own queue.
        removeCallbacks(dismissRunnable);
        // Clears the flag so a later dismiss is not rejected as already dismissing.
        isDismissing = false;
    }

    /**
     * Gets the class name of this widget used for instantiation.
     *
     * @return String Returns the class name of this widget.
     */
    @Override
    public String getHonorWidgetName() {
        return HnBubbleView.class.getName();
    }

    private static final int TYPE_DEFAULT = 1;

    /**
     * Gets a framework HnBubbleView instance for creating a new instance of the framework class HnBubbleView.
     *
     * @param context context
     * @return HnBubbleView instance
     */
    public static HnBubbleView instantiate(Context context) {
        Class<HnBubbleView> defaultClass = HnBubbleView.class;
        // Resolves a device-specific subclass name, falling back to this class; returns null if
        // the created object is not an HnBubbleView.
        String className =
            HwWidgetInstantiator.getDeviceClassName(
                context,
                defaultClass,
                HwWidgetInstantiator.getCurrentType(context, TYPE_DEFAULT, TYPE_DEFAULT));
        Object object = HwWidgetInstantiator.instantiate(context, className, defaultClass);
        if (object instanceof HnBubbleView) {
            return (HnBubbleView) object;
        }
        return null;
    }

    /**
     * Gets whether the bubble is showing now.
     *
     * @return true if the bubble is showing now,otherwise false
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * Set the alpha of the bubble page.
     *
     * @param alpha Alpha value of bubble.
     */
    @Override
    public void setBubbleAlpha(float alpha) {
        super.setBubbleAlpha(alpha);
        if (getBlurSwitch() != null && getBlurStatus()) {
            getBlurSwitch().setBlurOutlineAlpha(alpha);
        }
    }

    /**
     * Set the callback for dismissing the bubble view.
     *
     * @param dismissListener Bubble dismissing listener
     */
    public void setOnBubbleDismissListener(OnBubbleDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Set the callback for showing the bubble view.
     *
     * @param showListener Bubble showing listener
     */
    public void setOnBubbleShowListener(OnBubbleShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * The bubble view updates the layout with A the top left as the coordinate origin.
     * But it needs to be based on the decorView during layout update,
     * so the layout needs to be converted during update.
     *
     * @param offsetX Abscissa of the starting node after the layout update
     * @param offsetY Ordinate of the starting node after the layout update
     */
    public void updateBubble(int offsetX, int offsetY) {
        // If the bubble can no longer be shown for the current anchor, it is dismissed instead of
        // being moved.
        if (!isCanShowBubble()) {
            dismiss();
            return;
        }

        updateBubbleLayout(false);
        // The caller's offsets are added to the computed position, e.g. offset 100 plus offsetX 20
        // gives a start margin of 120.
        layoutParams.setMarginStart(mBubbleOffsetX + offsetX);
        layoutParams.topMargin = mBubbleOffsetY + offsetY;
        HnBubbleView.this.setLayoutParams(layoutParams);
    }

    /**
     * Update the bubble layout based on the anchor view.
     */
    public void updateBubble() {
        if (!isCanShowBubble()) {
            dismiss();
            return;
        }

        updateBubbleLayout(false);
        layoutParams.setMarginStart(mBubbleOffsetX);
        layoutParams.topMargin = mBubbleOffsetY;
        HnBubbleView.this.setLayoutParams(layoutParams);
    }

    /**
     * When click on other areas on the screen,
     * need to disappear the bubble view.
     *
     * @param x x coordinate of touch position on the bubble view. For example,left is 0.
     * @param y y coordinate of touch position on the bubble view. For example,top is 0.
     */
    public void setTouchOutsideDismiss(float x, float y) {
        // Uses the view's own bounds within its parent, so x and y must be in the same coordinates
        // as the parent (the decor view).
        RectF bubbleRect = new RectF(getLeft(), getTop(), getRight(), getBottom());
        if (!bubbleRect.contains(x, y)) {
            dismiss();
        }
    }

    /**
     * Removes the given bubble view from the window; used by its helper tasks.
     *
     * @param view the bubble view
     */
    public static void removeBubble(HnBubbleView view) {
        view.removeBubbleView();
    }

    /**
     * Gets the layout params of the given bubble view; used by its helper listeners.
     *
     * @param view the bubble view
     * @return the layout params
     */
    public static FrameLayout.LayoutParams getBubbleLayoutParams(HnBubbleView view) {
        return view.layoutParams;
    }

    /**
     * Gets the view that is added to the window for the given bubble view.
     *
     * @param view the bubble view
     * @return the view added to the window
     */
    public static HnBubbleView getBubbleView(HnBubbleView view) {
        return view.bubbleView;
    }

    /**
     * The anchor listener is detached here, the common end of both the animated and non-animated
     * dismiss paths, so a removed bubble stops reacting to anchor layout changes.
     */
    private void removeBubbleView() {
        mDecorView.removeView(bubbleView);
        isDismissing = false;
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }

        if (mAnchorView != null && layoutChangeListener != null) {
            mAnchorView.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

    private void initViews() {
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        // Assumes the activity's decor view is a FrameLayout; the cast fails otherwise.
        mDecorView = (FrameLayout) (activity.getWindow().getDecorView());
        dismissRunnable = new BubbleRemoveTask(this);
        dismissDelayRunnable = new BubbleDismissTask(this);
        showDelayRunnable = new BubbleShowRunnable(this);
    }

    /**
     * The <code>OnBubbleDismissListener</code> listens whether the bubble disappears.
     */
    public interface OnBubbleDismissListener {
        /**
         * Called when the bubble dismiss finished.
         */
        void onDismissed();
    }

    /**
     * The <code>OnBubbleShowListener</code> listens whether the bubble shows.
     */
    public interface OnBubbleShowListener {
        /**
         * Called when the bubble show finished.
         */
        void onShown();
    }
}
