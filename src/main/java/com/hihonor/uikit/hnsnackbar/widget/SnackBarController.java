package com.hihonor.uikit.hnsnackbar.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.SnackBarToken;

/**
 * The snack bar base class that the tree's copy of the UI kit snack bar (HnSnackBar) extends and lacks,
 * written with the members HnSnackBar and its callers use: the bar's root view holds the content layout and is added at the bottom of the
 * parent while the bar is shown, with no show or hide animation; SnackBarManager queues the bars.
 */
public class SnackBarController {
    protected final Context mContext;
    protected final ViewGroup targetParent;
    /** The bar's root; its first child is the content layout. */
    protected final FrameLayout view;
    protected int mFixWidth;
    protected float mWidthRadio;
    protected int mMarginBottom;
    protected int mMarginLeft;
    protected boolean mIsSetMargin;
    protected boolean mIsSwipeDismissEnable = true;
    private int duration;
    private View anchorView;
    private final List<BaseTransientBottomBar.BaseCallback> callbacks = new ArrayList<>();

    protected final SnackBarToken managerCallback = new SnackBarToken() {
        @Override
        public void show() {
            targetParent.post(SnackBarController.this::showView);
        }

        @Override
        public void dismiss(int event) {
            targetParent.post(() -> hideView(event));
        }
    };

    public SnackBarController(Context context, ViewGroup parent, HnSnackBarContentLayout content) {
        this.mContext = context;
        this.targetParent = parent;
        this.view = new FrameLayout(context);
        view.addView(content);
        content.setCallback(new SnackBarContentCallback(this));
    }

    /** A swipe on the content dismisses the bar when swiping is enabled. */
    public static void handleSwipe(SnackBarController snackBar, float xVelocity) {
        if (snackBar.mIsSwipeDismissEnable) {
            snackBar.dispatchDismiss(HnSnackBar.Callback.DISMISS_EVENT_SWIPE);
        }
    }

    public SnackBarController addCallback(BaseTransientBottomBar.BaseCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
        return this;
    }

    public SnackBarController removeCallback(BaseTransientBottomBar.BaseCallback callback) {
        callbacks.remove(callback);
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public SnackBarController setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackBarController setAnchorView(View view) {
        this.anchorView = view;
        return this;
    }

    public View getTargetParent() {
        return targetParent;
    }

    public int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void dismiss() {
        dispatchDismiss(HnSnackBar.Callback.DISMISS_EVENT_MANUAL);
    }

    public void dispatchDismiss(int event) {
        SnackBarManager.getInstance().dismiss(managerCallback, event);
    }

    public boolean isShownOrQueued() {
        SnackBarManager manager = SnackBarManager.getInstance();
        synchronized (manager.lock) {
            return manager.isCurrentSnackBar(managerCallback)
                    || (manager.nextSnackBar != null && manager.nextSnackBar.callback.get() == managerCallback);
        }
    }

    /** The end of the bar's hide animation (DismissAnimatorListener): the bar leaves as a manual dismiss does. */
    public void onHidden() {
        hideView(HnSnackBar.Callback.DISMISS_EVENT_MANUAL);
    }

    private void showView() {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getContentWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            int anchorOffset = 0;
            if (anchorView != null && anchorView.getParent() != null) {
                anchorOffset = Math.max(0, targetParent.getHeight() - anchorView.getTop());
            }
            params.bottomMargin = mMarginBottom + anchorOffset;
            if (mIsSetMargin) {
                params.gravity = Gravity.BOTTOM | Gravity.START;
                params.leftMargin = mMarginLeft;
            }
            targetParent.addView(view, params);
        }
        SnackBarManager.getInstance().onShown(managerCallback);
        for (BaseTransientBottomBar.BaseCallback callback : new ArrayList<>(callbacks)) {
            callback.onShown(this);
        }
    }

    private void hideView(int event) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        SnackBarManager.getInstance().onDismissed(managerCallback);
        for (BaseTransientBottomBar.BaseCallback callback : new ArrayList<>(callbacks)) {
            callback.onDismissed(this, event);
        }
    }
}
