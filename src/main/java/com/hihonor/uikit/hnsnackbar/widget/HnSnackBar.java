/*
 * Builds and drives a snack bar whose content is a HnSnackBarContentLayout holding a message and
 * up to two action buttons. The make factories walk up from a given view to find a host container,
 * then construct the bar and set its text and duration. Fluent setters change views inside the
 * content layout, or fields inherited from SnackBarController such as width, margins and swipe
 * dismissal. show, isShown and isShownOrQueued work with the shared SnackBarManager under its
 * lock, using managerCallback as the token that marks this bar as current or next.
 */
package com.hihonor.uikit.hnsnackbar.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwcommon.utils.HnHieventUtil;

import unnamed.DismissOnClickListener;
import unnamed.SnackBarToken;
import unnamed.WeakCallback;

/**
 * Most setters return HnSnackBar for chaining, but the overridden base methods (addCallback,
 * removeCallback, setDuration, setAnchorView) return SnackBarController, so a chain that continues
 * past them needs a cast.
 */
public class HnSnackBar extends SnackBarController {
    /**
     * Callback class for {@link HnSnackBar} instances.
     */
    public static class Callback extends BaseTransientBottomBar.BaseCallback<HnSnackBar> {
        /**
         * Indicates that the Snackbar was dismissed via a swipe.
         */
        public static final int DISMISS_EVENT_SWIPE = 0;

        /**
         * Indicates that the Snackbar was dismissed via an action click.
         */
        public static final int DISMISS_EVENT_ACTION = 1;

        /**
         * Indicates that the Snackbar was dismissed via a timeout.
         */
        public static final int DISMISS_EVENT_TIMEOUT = 2;

        /**
         * Indicates that the Snackbar was dismissed via a call to {@link HnSnackBar#dismiss()}.
         */
        public static final int DISMISS_EVENT_MANUAL = 3;

        /**
         * Indicates that the Snackbar was dismissed from a new Snackbar being shown.
         */
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        /**
         * Called when the given {@link HnSnackBar} has been dismissed, either through a time-out,
         * having been manually dismissed, or an action being clicked.
         *
         * @param transientBottomBar HnSnackBar 实例
         * @param event              int 事件类型
         */
        @Override
        public void onDismissed(HnSnackBar transientBottomBar, int event) {
            // Default implementation does nothing.
        }

        /**
         * Called when the given {@link HnSnackBar} is visible.
         *
         * @param transientBottomBar HnSnackBar 实例
         */
        @Override
        public void onShown(HnSnackBar transientBottomBar) {
            // Default implementation does nothing.
        }
    }

    /**
     * Make a HnSnackBar to display a message.
     *
     * @param view  {@link View} to find a parent from.
     * @param text  {@link CharSequence} the text to show.
     * @param value The duration the HnSnackBar will remain on screen.
     * @return {@link HnSnackBar}
     */
    public static HnSnackBar make(View view, CharSequence text, int value) {
        // A null context makes createSnackBar fall back to the found parent's context.
        return createSnackBar(null, view, text, value);
    }

    /**
     * Make a HnSnackBar to display a message, using the given context.
     *
     * @param context {@link Context} to use; the parent's context is used when null.
     * @param view    {@link View} to find a parent from.
     * @param text    {@link CharSequence} the text to show.
     * @param value   The duration the HnSnackBar will remain on screen.
     * @return {@link HnSnackBar}
     */
    public static HnSnackBar make(Context context, View view, CharSequence text, int value) {
        return createSnackBar(context, view, text, value);
    }

    /**
     * Throws IllegalArgumentException when no FrameLayout is found at or above the view, including
     * when view is null. The context falls back to the parent's context before the content layout
     * is built with it.
     */
    private static HnSnackBar createSnackBar(Context context, View view, CharSequence text, int value) {
        ViewGroup parent = findSnackBarParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide one valid view.");
        }
        context = context == null ? parent.getContext() : context;
        HnSnackBarContentLayout contentLayout = new HnSnackBarContentLayout(context);
        HnSnackBar snackbar = new HnSnackBar(context, parent, contentLayout);
        snackbar.setText(text);
        snackbar.setDuration(value);
        return snackbar;
    }

    /**
     * Holds the result of HnSnackBarUtil.setColumn. It only affects the width through the last
     * fallback in getContentWidth.
     */
    private boolean columnSet = false;

    /**
     * Walks upward starting with the view itself and returns the first FrameLayout whose id is
     * android.R.id.content. Otherwise fallbackParent is overwritten at each FrameLayout it meets,
     * so the outermost one wins. For example, a view inside FrameLayout A, inside FrameLayout B
     * with no content frame, yields B.
     */
    private static ViewGroup findSnackBarParent(View view) {
        ViewGroup fallbackParent = null;
        View currentView = view;
        do {
            if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    return (ViewGroup) currentView;
                } else {
                    fallbackParent = (ViewGroup) currentView;
                }
            }

            // Guards a null starting view, which ends the loop after one pass with a null result.
            if (currentView != null) {
                final ViewParent parent = currentView.getParent();
                // A parent that is not a View, such as the view root, stops the walk.
                currentView = parent instanceof View ? (View) parent : null;
            }
        } while (currentView != null);

        return fallbackParent;
    }

    public HnSnackBar(Context context, ViewGroup parent, HnSnackBarContentLayout content) {
        super(context, parent, content);
    }

    /**
     * Hides any button whose text is empty and leaves buttons with text as they are, so both
     * buttons are rechecked after either action changes.
     */
    private void updateActionVisibility() {
        HwButton firstActionButton = getFirstActionButton();
        if (TextUtils.isEmpty(firstActionButton.getText())) {
            firstActionButton.setVisibility(View.GONE);
        }
        HwButton secondActionButton = getSecondActionButton();
        if (TextUtils.isEmpty(secondActionButton.getText())) {
            secondActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the first child of view, so every content accessor depends on the content layout
     * sitting at index 0 of that view.
     */
    private HnSnackBarContentLayout getContentLayout() {
        return (HnSnackBarContentLayout) view.getChildAt(0);
    }

    private HwButton getFirstActionButton() {
        return getContentLayout().getFirstActionView();
    }

    private TextView getMessageView2() {
        return getContentLayout().getMessageView();
    }

    private HwButton getSecondActionButton() {
        return getContentLayout().getSecondActionView();
    }

    /**
     * Counts only VISIBLE; a button set to INVISIBLE or GONE counts as hidden.
     */
    private boolean isActionVisible() {
        return getFirstActionButton().getVisibility() == View.VISIBLE
                || getSecondActionButton().getVisibility() == View.VISIBLE;
    }

    @Override
    public SnackBarController addCallback(BaseTransientBottomBar.BaseCallback callback) {
        super.addCallback(callback);
        return this;
    }

    @Override
    public void dismiss() {
        // Reports DISMISS_EVENT_MANUAL (3) to dispatchDismiss.
        dispatchDismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    @Override
    public int getContentWidth() {
        // A fixed width above zero takes priority over both the ratio and the suggested width.
        if (mFixWidth > 0) {
            return mFixWidth;
        }

        View target = getTargetParent();
        // Before the target parent is measured its width is 0, so the ratio branch is skipped and
        // the suggested width is used instead.
        int maxWidth = target == null ? 0 : target.getMeasuredWidth();
        if (maxWidth > 0 && mWidthRadio > 0.0F) {
            // For example, width 1081 with ratio 0.5 gives 540.5, which the cast truncates to 540.
            return (int) (maxWidth * mWidthRadio);
        }

        return HnSnackBarUtil.calculateSuggestWidth(mContext, columnSet);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getDuration() {
        return super.getDuration();
    }

    public View getView() {
        return view;
    }

    /**
     * True only while this bar's token is the manager's current snack bar. The check runs under
     * manager.lock, so it sees a consistent state.
     */
    public boolean isShown() {
        SnackBarManager manager = SnackBarManager.getInstance();
        SnackBarToken token = managerCallback;
        synchronized (manager.lock) {
            return manager.isCurrentSnackBar(token);
        }
    }

    @Override
    public boolean isShownOrQueued() {
        SnackBarManager manager = SnackBarManager.getInstance();
        SnackBarToken token = managerCallback;
        synchronized (manager.lock) {
            if (!manager.isCurrentSnackBar(token)) {
                WeakCallback next = manager.nextSnackBar;
                // Matches by identity against the weak reference's target. A cleared reference
                // returns null, so a collected entry counts as not queued.
                if (next == null || token == null || next.callback.get() != token) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public SnackBarController removeCallback(BaseTransientBottomBar.BaseCallback callback) {
        super.removeCallback(callback);
        return this;
    }

    /**
     * Applies the same color to both action buttons through the per-button setters.
     */
    public HnSnackBar setActionTextColor(ColorStateList colorStateList) {
        setFirstActionColor(colorStateList);
        setSecondActionColor(colorStateList);
        return this;
    }

    public HnSnackBar setActionTextColor(int colorInt) {
        setFirstActionColor(colorInt);
        setSecondActionColor(colorInt);
        return this;
    }

    public HnSnackBar setFirstActionColor(int colorInt) {
        getFirstActionButton().setTextColor(colorInt);
        return this;
    }

    public HnSnackBar setFirstActionColor(ColorStateList colorStateList) {
        getFirstActionButton().setTextColor(colorStateList);
        return this;
    }

    public HnSnackBar setSecondActionColor(int colorInt) {
        getSecondActionButton().setTextColor(colorInt);
        return this;
    }

    public HnSnackBar setSecondActionColor(ColorStateList colorStateList) {
        getSecondActionButton().setTextColor(colorStateList);
        return this;
    }

    public HnSnackBar setBackgroundTint(int paramInt) {
        getContentLayout().setBackgroundColor(paramInt);
        return this;
    }

    /**
     * Stores only the boolean that setColumn returns, not the column count.
     */
    public HnSnackBar setColumnNumber(int paramInt) {
        columnSet = HnSnackBarUtil.setColumn(paramInt);
        return this;
    }

    @Override
    public SnackBarController setDuration(int duration) {
        super.setDuration(duration);
        return this;
    }

    @Override
    public SnackBarController setAnchorView(View view) {
        super.setAnchorView(view);
        return this;
    }

    public HnSnackBar setFirstAction(CharSequence paramCharSequence, View.OnClickListener paramOnClickListener) {
        HwButton btn = getFirstActionButton();
        // An empty label or a null listener hides the button and removes its listener, so a
        // half-configured action never shows.
        if (TextUtils.isEmpty(paramCharSequence) || paramOnClickListener == null) {
            btn.setVisibility(View.GONE);
            btn.setOnClickListener(null);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(paramCharSequence);
            // The index 0 passed here distinguishes the first action from the second, which passes
            // 1.
            btn.setOnClickListener(new DismissOnClickListener(this, paramOnClickListener, 0));
        }
        updateActionVisibility();
        return this;
    }

    public HnSnackBar setFixWidth(int paramInt) {
        mFixWidth = paramInt;
        return this;
    }

    public HnSnackBar setMarginBottom(int paramInt) {
        // Stores the requested margin minus the vertical content padding. For example, asking for
        // 48 with a padding of 12 stores 36.
        mMarginBottom = paramInt - HnSnackBarUtil.getContentPaddingVertical(mContext);
        return this;
    }

    public HnSnackBar setMarginLeft(int paramInt) {
        // Unlike setMarginBottom, this also sets mIsSetMargin.
        mIsSetMargin = true;
        mMarginLeft = paramInt - HnSnackBarUtil.getContentPaddingHorizontal(mContext);
        return this;
    }

    public HnSnackBar setSecondAction(CharSequence paramCharSequence, View.OnClickListener paramOnClickListener) {
        HwButton btn = getSecondActionButton();
        if (TextUtils.isEmpty(paramCharSequence) || paramOnClickListener == null) {
            btn.setVisibility(View.GONE);
            btn.setOnClickListener(null);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(paramCharSequence);
            btn.setOnClickListener(new DismissOnClickListener(this, paramOnClickListener, 1));
        }
        updateActionVisibility();
        return this;
    }

    public HnSnackBar setShowCloseIcon(boolean paramBoolean) {
        getContentLayout().setShowCloseIcon(paramBoolean);
        return this;
    }

    public HnSnackBar setShowTime(int paramInt) {
        // The same as setDuration, but it returns HnSnackBar, so the chain keeps its type.
        setDuration(paramInt);
        return this;
    }

    public HnSnackBar setSwipeDismissEnable(boolean paramBoolean) {
        mIsSwipeDismissEnable = paramBoolean;
        return this;
    }

    public HnSnackBar setText(CharSequence paramCharSequence) {
        TextView msgView = getMessageView2();
        msgView.setText(paramCharSequence);
        return this;
    }

    public HnSnackBar setTextColor(int paramInt) {
        getMessageView2().setTextColor(paramInt);
        return this;
    }

    public HnSnackBar setWidthRadio(float paramFloat) {
        // Used by getContentWidth only when the ratio is above 0 and no fixed width is set. For
        // example, 0.8 of a measured width of 1000 gives 800.
        mWidthRadio = paramFloat;
        return this;
    }

    public void show() {
        SnackBarManager manager = SnackBarManager.getInstance();
        // The duration is read before taking the lock and is written into whichever manager entry
        // this bar ends up in.
        int duration = getDuration();
        SnackBarToken token = managerCallback;
        synchronized (manager.lock) {
            if (manager.isCurrentSnackBar(token)) {
                // Already showing: update the duration and restart the timeout.
                WeakCallback current = manager.currentSnackBar;
                current.duration = duration;
                // Removes the pending messages tied to the current entry before rescheduling, so
                // the old timeout cannot dismiss the bar early.
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeout(manager.currentSnackBar);
            } else {
                WeakCallback next = manager.nextSnackBar;
                // If this bar is already queued as next, only its duration is updated. Otherwise a
                // new entry replaces whatever bar was queued there.
                if (next != null && token != null && next.callback.get() == token) {
                    manager.nextSnackBar.duration = duration;
                } else {
                    manager.nextSnackBar = new WeakCallback(duration, token);
                }
                WeakCallback current = manager.currentSnackBar;
                // When there is no current bar, or cancelSnackBar returns false, the current slot
                // is cleared and the next bar is shown at once. When it returns true,
                // showNextSnackBar is not called here and this bar stays in nextSnackBar.
                if (current == null || !manager.cancelSnackBar(current, Callback.DISMISS_EVENT_CONSECUTIVE)) {
                    manager.currentSnackBar = null;
                    manager.showNextSnackBar();
                }
            }
        }
        // Runs after the lock is released and passes the runtime class name, so a subclass reports
        // its own name.
        if (HnHieventUtil.isNeedReportEnable(mContext)) {
            HnHieventUtil.reportWindowTypeWidgets(mContext, getClass().getName());
        }
    }
}
