/*
 * Relays a bubble window's dismiss callback to the held HnBubblePop, dismissing it only while that
 * pop still counts as showing.
 */
package com.hihonor.uikit.hnbubble.widget;

/**
 * The <code>HnBubblePop</code> dismiss listener.
 */
public final class PopDismissListener implements HnBubbleWindow.OnBubbleDismissListener {
    public final HnBubblePop pop;

    public PopDismissListener(HnBubblePop pop) {
        this.pop = pop;
    }

    @Override
    public final void onDismiss() {
        if (HnBubblePop.isPopShowing(pop)) {
            pop.dismiss();
        }
    }
}
