/*
 * Holds a bubble view and, when run, shows the bubble and then removes itself from that view's
 * pending callbacks.
 */
package unnamed;

import com.hihonor.uikit.hnbubble.widget.HnBubbleView;

public final class BubbleShowRunnable implements Runnable {
    final HnBubbleView bubbleView;

    public BubbleShowRunnable(HnBubbleView hnBubbleView) {
        this.bubbleView = hnBubbleView;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.bubbleView.show();
        // Removing this runnable after showing drops any further queued copies of it, so one
        // posting produces one show.
        this.bubbleView.removeCallbacks(this);
    }
}
