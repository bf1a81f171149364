package unnamed

/**
 * Checks a card's deeplink against an allow-list of link prefixes.
 */
object DeeplinkFilter {
    /**
     * True when [whiteList] is null or empty (nothing restricts the link) or when [deeplink] starts
     * with one of its entries.
     */
    fun matchWhiteList(deeplink: String, whiteList: List<String>?): Boolean {
        if (whiteList.isNullOrEmpty()) {
            return true
        }
        return whiteList.any { it.isNotEmpty() && deeplink.startsWith(it) }
    }
}
