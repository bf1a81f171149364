package unnamed;

import com.hihonor.uikit.hnbubble.widget.HnBubbleView;

/** HnBubbleView's delayed removal: takes the bubble out of the window once its dismiss has played. */
public final class BubbleRemoveTask implements Runnable {
    final HnBubbleView bubbleView;

    public BubbleRemoveTask(HnBubbleView hnBubbleView) {
        this.bubbleView = hnBubbleView;
    }

    @Override
    public void run() {
        HnBubbleView.removeBubble(this.bubbleView);
    }
}
