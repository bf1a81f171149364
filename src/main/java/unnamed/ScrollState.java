package unnamed;

public final class ScrollState {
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
