package unnamed

/**
 * The page that places a floor adapter: AssociateWordsAdapter is given the suggestions page
 * (MatchFragment) as its provider and reads its own position in the page's floor list from it.
 */
interface PosProvider
