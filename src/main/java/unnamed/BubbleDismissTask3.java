/*
 * Runnable that dismisses the bubble and then removes its own pending posts from the bubble.
 */
package unnamed;

import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

public final class BubbleDismissTask3 implements Runnable {
    final HnBubblePop bubble;

    public BubbleDismissTask3(HnBubblePop hnBubblePop) {
        this.bubble = hnBubblePop;
    }

    @Override
    public void run() {
        this.bubble.dismiss();
        this.bubble.removeCallbacks(this);
    }
}
