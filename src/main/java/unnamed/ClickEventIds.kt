package unnamed

/**
 * Maps an app card's click type ("0", "8", "9", "10", "22", "34" ... "63") to the event ids that
 * the click reports (for example "34" -> 40001 and 40002), or null for an unlisted type.
 */
object ClickEventIds {
    @JvmField
    val eventIdMapper: Function1<Any?, Any?> = SearchCallbackHandler(28)
}
