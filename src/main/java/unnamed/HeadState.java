package unnamed;

/** The horizontal insets RoundCornerOutlineProvider keeps out of the rounded outline (mode 0); written from its reads. */
public final class HeadState {
    public int left;
    public int right;
}
