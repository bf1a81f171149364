package unnamed

/**
 * An entry of the home page's notice card list: CardListInfo implements it and adds no member to it.
 */
interface CardListItem
