package unnamed

/**
 * An item of the home and result lists (feeds, banners, hot words, history floors). The holders take
 * it in bind and cast it to the type they show; the list differ compares items with equals.
 */
interface FeedItem
