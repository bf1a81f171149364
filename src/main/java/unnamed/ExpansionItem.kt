package unnamed

/**
 * One switch row of the expansion (privacy options) and personalised services pages: whether it is
 * on, which setting it is (typeCode: 1 recommendation, 2 personal ads, 6 improvement plan, 7 cross
 * AI search ...), and its title and summary.
 */
data class ExpansionItem(
    @JvmField var checked: Boolean?,
    @JvmField val typeCode: Int,
    @JvmField val title: String,
    @JvmField val summary: String,
)
