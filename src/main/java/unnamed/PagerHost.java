package unnamed;

/** The view that PagerStateListener refreshes when the pager's state or page changes. */
public interface PagerHost {
    void refresh(boolean animate);
}
