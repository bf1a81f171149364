/*
 * Re-sizes and re-positions a bubble popup whenever the observed view's layout changes, in one of
 * two modes fixed at construction. onLayoutChange only posts a ViewActionRunnable2 carrying this
 * listener and 4 (mode 0) or 5 (mode 1); updateLayout does the actual work. That work dismisses
 * the popup when it can no longer show, otherwise widens the window by the popup padding on every
 * side and moves it. Mode 0 moves it to absolute x and y; mode 1 moves it relative to the anchor
 * view.
 */
package com.hihonor.uikit.hnbubble.widget;

import android.view.View;

import unnamed.ViewActionRunnable2;

// BubbleLayoutChangeListenerLibraryCopies.java: modes 0 and 1 of BubbleLayoutChangeListener (same package),
// unchanged, kept out of the build (build-excludes.txt). They are the UI kit's own HnBubblePop
// internals: they read the popup's private position fields through its synthetic accessors (setPopWidth,
// getPopPadding, getContentInsetX ...), which the HnBubblePop stand-in in stubs/ (a PopupWindow below its
// anchor, not a HnBubbleFrameLayout) does not have, and nothing creates the listener in these modes; the
// HnBubbleView creates it in mode 2, which stays in BubbleLayoutChangeListener.
final class BubbleLayoutChangeListenerLibraryCopies implements View.OnLayoutChangeListener {
    public final int mode;

    /**
     * Cast to HnBubblePop in both modes, so a target of any other type throws ClassCastException.
     */
    public final HnBubbleFrameLayout target;

    BubbleLayoutChangeListenerLibraryCopies(HnBubbleFrameLayout target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
        int oldRight, int oldBottom) {
        // Any mode other than 0 or 1 makes both methods do nothing.
        switch (mode) {
            case 0:
                ((HnBubblePop) target).post(new ViewActionRunnable2(this, 4));
                break;
            case 1:
                ((HnBubblePop) target).post(new ViewActionRunnable2(this, 5));
                break;
        }
    }

    public final void updateLayout() {
        switch (mode) {
            case 0:
                HnBubblePop pop = (HnBubblePop) target;
                // A popup that can no longer show is dismissed instead of resized.
                if (!pop.isCanShowBubble()) {
                    pop.dismiss();
                    return;
                }

                pop.updateBubbleLayout(false);
                // Padding applies on both sides, e.g. mWidth 200 with padding 16 gives a window
                // width of 232.
                HnBubblePop.setPopWidth(pop, pop.mWidth + HnBubblePop.getPopPadding(pop) * 2);
                HnBubblePop.setPopHeight(pop, pop.mHeight + HnBubblePop.getPopPadding(pop) * 2);
                // The window starts padding minus inset before the bubble, e.g. offset 50, padding
                // 16, inset 4 gives x 38.
                HnBubblePop.setPopX(pop,
                    pop.mBubblePopOffsetX - (HnBubblePop.getPopPadding(pop) - HnBubblePop.getContentInsetX(pop)));
                HnBubblePop.setPopY(pop,
                    pop.mBubbleOffsetY - (HnBubblePop.getPopPadding(pop) - HnBubblePop.getContentInsetY(pop)));
                HnBubblePop.getPopupWindow(pop).update(HnBubblePop.getPopX(pop), HnBubblePop.getPopY(pop),
                    HnBubblePop.getPopWidth(pop), HnBubblePop.getPopHeight(pop));
                break;
            case 1:
                HnBubblePop hnBubblePop = (HnBubblePop) target;
                if (!hnBubblePop.isCanShowBubble()) {
                    hnBubblePop.dismiss();
                    return;
                }

                hnBubblePop.updateBubbleLayout(false);
                HnBubblePop.setPopWidth(hnBubblePop, hnBubblePop.mWidth + HnBubblePop.getPopPadding(hnBubblePop) * 2);
                HnBubblePop.setPopHeight(hnBubblePop,
                    hnBubblePop.mHeight + HnBubblePop.getPopPadding(hnBubblePop) * 2);
                HnBubblePop.setPopX(hnBubblePop, hnBubblePop.mBubblePopOffsetX
                    - (HnBubblePop.getPopPadding(hnBubblePop) - HnBubblePop.getContentInsetX(hnBubblePop)));
                HnBubblePop.setPopY(hnBubblePop, hnBubblePop.mBubbleOffsetY
                    - (HnBubblePop.getPopPadding(hnBubblePop) - HnBubblePop.getContentInsetY(hnBubblePop)));
                // The int casts truncate; y is measured upward from the anchor's bottom, e.g.
                // bottom 320 and popY 300 give 20, passed to update as -20.
                HnBubblePop.setAnchorOffsetX(hnBubblePop,
                    (int) (HnBubblePop.getPopX(hnBubblePop) - hnBubblePop.mAnchorRectF.left));
                HnBubblePop.setAnchorOffsetY(hnBubblePop,
                    (int) (hnBubblePop.mAnchorRectF.bottom - HnBubblePop.getPopY(hnBubblePop)));
                HnBubblePop.getPopupWindow(hnBubblePop).update(hnBubblePop.mAnchorView,
                    HnBubblePop.getAnchorOffsetX(hnBubblePop), -HnBubblePop.getAnchorOffsetY(hnBubblePop),
                    HnBubblePop.getPopWidth(hnBubblePop), HnBubblePop.getPopHeight(hnBubblePop));
                break;
        }
    }
}
