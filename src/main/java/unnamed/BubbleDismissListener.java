package unnamed;

import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

/**
 * A bubble's dismiss listener, written from its caller (HnBubbleHelper.showRightBubble sets kind 25
 * on the right bubble): kind 25 records that the right bubble was closed
 * (HnBubbleHelper.rightBubbleClosed, which BubbleShowTask clears when it shows it again).
 */
public final class BubbleDismissListener implements HnBubblePop.OnBubbleDismissListener {
    public final int kind;

    public BubbleDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismissed() {
        if (kind == 25) {
            HnBubbleHelper.rightBubbleClosed = true;
        }
    }
}
