package unnamed

/**
 * The load state of a floor's footer (FloorDecorAdapter.getLoadState), read by the home page's scroll-end retry
 * (FeedPredicate kind 21): LOADING while the feed loads, ERROR once a load failed, IDLE otherwise.
 */
enum class FloorLoadState { IDLE, LOADING, ERROR }
