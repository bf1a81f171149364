package unnamed

/**
 * Listener a result tag fragment hands to its load-more footer (ResultsFragment's
 * innerPreloadItemBindListener); the footer's bind reads TagFragmentListener's fragment and type
 * when a tab has no result.
 */
interface TagContentListener
