package unnamed

/** A saved place on the AI answer page: the index of the floor to scroll back to. */
data class MetaCardPosition(val metaCardIndex: Int)
