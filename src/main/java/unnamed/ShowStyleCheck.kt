package unnamed

/**
 * The results page's feed style check (ActionDispatchFunction branch 0): whether a feed answered with
 * [feedsShowStyle] and [feedCardType] can show on a page of show type [showType]. Only the info-flow
 * page (show type 2) has styles, as on home: style 2 a content card (left text, right image), style 3
 * a content or special subject card (top text, bottom image), style 4 any card.
 */
class ShowStyleCheck(
    private val showType: Int,
    private val feedsShowStyle: Int?,
    private val feedCardType: Int?,
) : () -> Boolean {

    override fun invoke(): Boolean = showType == 2 && when (feedsShowStyle) {
        2 -> feedCardType == 1
        3 -> feedCardType == 1 || feedCardType == 7
        4 -> true
        else -> false
    }
}
