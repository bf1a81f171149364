package unnamed;

import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle;

/**
 * How a local AI tip bubble is shown (HnBubbleHelper.showLocalAiBubble): its text, the arrow's
 * space to the anchor, the arrow's offset along the bubble, the arrow's side and the bubble's
 * largest width (no limit unless given).
 */
public final class BubbleParams {
    public final String text;
    public final int arrowPointSpace;
    public final int arrowOffset;
    public final HnBubbleStyle.ArrowDirection arrowDirection;
    public final int maxWidth;

    public BubbleParams(String text, int arrowPointSpace, int arrowOffset,
            HnBubbleStyle.ArrowDirection arrowDirection, int maxWidth) {
        this.text = text;
        this.arrowPointSpace = arrowPointSpace;
        this.arrowOffset = arrowOffset;
        this.arrowDirection = arrowDirection;
        this.maxWidth = maxWidth;
    }

    public BubbleParams(String text, int arrowPointSpace, HnBubbleStyle.ArrowDirection arrowDirection) {
        this(text, arrowPointSpace, 0, arrowDirection, Integer.MAX_VALUE);
    }
}
