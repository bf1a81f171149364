package unnamed

/**
 * Whether this device can add YOYO cards: the assistant's card-event provider
 * (content://com.hihonor.assistant.cardevent, which YoyoCardRecoverTask calls to add a card) is
 * present. Used by its callers (ClickableItemView).
 */
object CardFeature {
    private const val CARD_EVENT_AUTHORITY = "com.hihonor.assistant.cardevent"

    @JvmStatic
    fun isCardSupported(): Boolean =
        AppContextHolder2.getAppContext().packageManager.resolveContentProvider(CARD_EVENT_AUTHORITY, 0) != null
}
