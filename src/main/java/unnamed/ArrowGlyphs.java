/*
 * Builds a horizontal arrow box of a requested width from font glyphs. If the arrow glyph already
 * fits, it is returned alone. Otherwise the shaft is a row of overlapping minus glyphs ending in
 * one horizontally scaled minus, with the arrow head joined at the left or right end.
 */
package unnamed;

public abstract class ArrowGlyphs
{
    public static final FontLoader MINUS;
    public static final FontLoader LEFT_ARROW;
    public static final FontLoader RIGHT_ARROW;
    
    static {
        MINUS = FontLoader.forName("minus");
        LEFT_ARROW = FontLoader.forName("leftarrow");
        RIGHT_ARROW = FontLoader.forName("rightarrow");
    }
    
    /**
     * Example: width 20, arrow width 8, minus width 6 and kern width -1 give segment 5, fixed
     * width 7 and remaining 13. The loop appends two minus-kern pairs (filled 10, and 10 < 8
     * fails), so scale is (13 - 10) / 6 = 0.5.
     */
    public static Bounds buildArrow(final boolean left, final RequestArgs env, final float width) {
        final Bounds arrow = (left ? ArrowGlyphs.LEFT_ARROW : ArrowGlyphs.RIGHT_ARROW).createBox(env);
        final float height = arrow.height;
        final float depth = arrow.depth;
        final float arrowWidth = arrow.width;
        // The requested width leaves no room for a shaft, so only the depth is halved, as for the
        // built arrow.
        if (width <= arrowWidth) {
            arrow.depth = depth / 2.0f;
            return arrow;
        }
        final Measurable minus = ArrowGlyphs.MINUS;
        final Bounds minusBox = minus.createBox(env);
        // Zeroed so the repeated shaft pieces add no height or depth to the row.
        minusBox.height = 0.0f;
        minusBox.depth = 0.0f;
        final Bounds kern = new Spacer(5, -4.0f, 0.0f).createBox(env);
        final float segment = minusBox.width + kern.width;
        final float fixedWidth = arrowWidth + kern.width;
        final SpacedLayout spacedLayout = new SpacedLayout(null, null);
        float remaining;
        float filled;
        // fill the shaft with overlapping minus signs, then stretch one more to close the gap
        for (remaining = width - fixedWidth, filled = 0.0f; filled < remaining - segment; filled += segment) {
            spacedLayout.append(minusBox);
            spacedLayout.append(kern);
        }
        final float scale = (remaining - filled) / minusBox.width;
        spacedLayout.append(new Spacer(5, -2.0f * scale, 0.0f).createBox(env));
        final int type = minus.type;
        spacedLayout.append(new ScaleBox(minus.createBox(env), scale, 1.0));
        if (left) {
            // Inserting at index 0 twice leaves the arrow first and the negative spacer right
            // after it.
            spacedLayout.insert(0, new Spacer(5, -3.5f, 0.0f).createBox(env));
            spacedLayout.insert(0, arrow);
        }
        else {
            spacedLayout.append(new Spacer(5, -2.0f * scale - 2.0f, 0.0f).createBox(env));
            spacedLayout.append(arrow);
        }
        spacedLayout.depth = depth / 2.0f;
        spacedLayout.height = height;
        return spacedLayout;
    }
}
