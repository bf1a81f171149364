/*
 * Shows the bubble popup, then removes any still-queued posts of this runnable from it.
 */
package unnamed;

import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

public final class BubbleShowTask2 implements Runnable {
    final HnBubblePop bubble;

    public BubbleShowTask2(HnBubblePop hnBubblePop) {
        this.bubble = hnBubblePop;
    }

    @Override
    public void run() {
        this.bubble.show();
        this.bubble.removeCallbacks(this);
    }
}
