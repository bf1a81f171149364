package unnamed;

/** The view that PagerStateListener refreshes when the pager's state or page changes; written from that call. */
public interface PagerHost {
    void refresh(boolean animate);
}
