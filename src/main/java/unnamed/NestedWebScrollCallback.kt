package unnamed

/**
 * Told of a NestedChildWebView's scrolling: its content scrolls down or up, its outer list
 * (NestedParentRecyclerView) leaves a pre-scroll unconsumed or has scrolled. Each step does nothing
 * unless the holder of the callback needs it.
 */
interface NestedWebScrollCallback {
    fun onScrollDown() {}

    fun onScrollUp() {}

    fun onPreScrollUnconsumed() {}

    fun onParentScrolled() {}
}
