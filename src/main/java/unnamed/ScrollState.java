package unnamed;

public final class ScrollState {
    /**
     * The home list's pending scroll target; HomeActivity clears it when the hot-launch refresh
     * runs on a visible home page. Nothing in the tree sets it yet.
     */
    public static ScrollState pending;

    /**
     * count is mutable, while start and enabled are fixed at construction.
     */
    public int count;
    public final int start;
    public final boolean enabled;

    public ScrollState(int start, int count, boolean enabled) {
        this.start = start;
        this.enabled = enabled;
        this.count = count;
    }
}
