// Stand-in for the device maker's uikit HnBubbleWindow, which no registry serves: the window a bubble shows in. Here HnBubblePop shows in a plain PopupWindow; only the window's dismiss listener type, which the tree's PopDismissListener implements, is kept.
package com.hihonor.uikit.hnbubble.widget;

public final class HnBubbleWindow {
    public interface OnBubbleDismissListener {
        void onDismiss();
    }

    private HnBubbleWindow() {
    }
}
