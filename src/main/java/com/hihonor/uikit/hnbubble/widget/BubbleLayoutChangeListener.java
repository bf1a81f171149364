package com.hihonor.uikit.hnbubble.widget;

import android.view.View;

import unnamed.ViewActionRunnable2;

/**
 * The <code>BubbleLayoutChangeListener</code> listens when layout changes.
 */
public final class BubbleLayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * 0 and 1 select HnBubblePop handling, and any other value selects HnBubbleView; target must
     * be of the matching type or the casts fail. Only HnBubbleView creates this listener (mode 2); the
     * HnBubblePop modes are in BubbleLayoutChangeListenerLibraryCopies.
     */
    public final int mode;

    public final HnBubbleFrameLayout target;

    public BubbleLayoutChangeListener(HnBubbleFrameLayout target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The update is posted rather than run inline, so the bubble is not relaid out during the
     * anchor's own layout pass.
     */
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
        int oldRight, int oldBottom) {
        switch (mode) {
            default:
                ((HnBubbleView) target).post(new ViewActionRunnable2(this, 6));
                break;
        }
    }

    public final void updateLayout() {
        switch (mode) {
            default:
                HnBubbleView bubbleView = (HnBubbleView) target;
                if (!bubbleView.isCanShowBubble()) {
                    bubbleView.dismiss();
                    return;
                }

                bubbleView.updateBubbleLayout(false);
                HnBubbleView.getBubbleLayoutParams(bubbleView).setMarginStart(bubbleView.mBubbleOffsetX);
                HnBubbleView.getBubbleLayoutParams(bubbleView).topMargin = bubbleView.mBubbleOffsetY;
                HnBubbleView.getBubbleView(bubbleView).setLayoutParams(HnBubbleView.getBubbleLayoutParams(bubbleView));
                break;
        }
    }
}
