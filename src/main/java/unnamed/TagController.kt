package unnamed

/**
 * The controller slot of a result tag page (BaseTagFragment.tagController). No file of the tree
 * sets or reads it yet, so it has no members.
 */
class TagController
