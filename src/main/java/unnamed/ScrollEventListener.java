package unnamed;

/**
 * Told of a web page's scrolling by its NestedChildWebView (setScrollState): each content scroll,
 * the end of a vertical drag (trackEvent: the page's use report), the scroll coming to rest, and
 * the view's end (close). TabDispatchTask is its form for the web tab and the web card.
 */
public interface ScrollEventListener {
    void close();

    void onScroll();

    void trackEvent();

    void onIdle();
}
