package unnamed

/**
 * Type that CardListInfo implements; written from it: no file calls a member of its own.
 */
interface CardListItem
