package unnamed;

import com.hihonor.uikit.hnbubble.widget.HnBubbleView;

/** HnBubbleView.dismissDelay's task: dismisses the bubble when the delay has passed. */
public final class BubbleDismissTask implements Runnable {
    final HnBubbleView bubbleView;

    public BubbleDismissTask(HnBubbleView hnBubbleView) {
        this.bubbleView = hnBubbleView;
    }

    @Override
    public void run() {
        this.bubbleView.dismiss();
        this.bubbleView.removeCallbacks(this);
    }
}
