package unnamed

/**
 * An item of a home or result feed list (hot search entries, banners, cards, history rows). It
 * declares no members: adapters and diff callbacks take the items through this type and compare
 * them with equals.
 */
interface FeedItem
