package unnamed;

/** The horizontal insets RoundCornerOutlineProvider keeps out of the rounded outline (mode 0). */
public final class HeadState {
    public int left;
    public int right;
    /** The header's top inset, the list's top padding on the result page. */
    public int top;
    /** The padding the result page's tip view keeps on both sides. */
    public int horizontalPadding;
}
