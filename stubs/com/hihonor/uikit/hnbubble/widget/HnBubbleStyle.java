// Stand-in for the device maker's uikit HnBubbleStyle, which no registry serves: the bubble arrow directions.
package com.hihonor.uikit.hnbubble.widget;

public final class HnBubbleStyle {
    public enum ArrowDirection {
        AUTO,
        TOP,
        BOTTOM,
        START,
        END
    }

    private HnBubbleStyle() {
    }
}
