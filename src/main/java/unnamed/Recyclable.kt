package unnamed

/**
 * A top card view holder that lets go of what it caches when the list recycles it (used by
 * its callers: RecommendedServiceCardViewHolder implements it, MultiItemCard reaches the card's
 * holder through it, TopCardAdapter calls onRecycled).
 */
interface Recyclable {
    fun onRecycled()
}
