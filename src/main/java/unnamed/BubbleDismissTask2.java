/*
 * Runnable that hands its bubble to HnBubblePop.b, then removes any still-pending posts of itself
 * from that same bubble.
 */
package unnamed;

import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

public final class BubbleDismissTask2 implements Runnable {
    final HnBubblePop bubble;

    public BubbleDismissTask2(HnBubblePop hnBubblePop) {
        this.bubble = hnBubblePop;
    }

    @Override // java.lang.Runnable
    public void run() {
        HnBubblePop.b(this.bubble);
        this.bubble.removeCallbacks(this);
    }
}
