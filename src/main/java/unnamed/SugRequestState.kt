package unnamed

/**
 * The app-suggestion card's exposure record (AppSuggestAdapter binds it as the card's exposure data):
 * the request id of the suggestions it shows and whether that request was reported; its observer
 * (TaggedObserver kind 27) resets the flag when a new request's list arrives. The exposure status is
 * kept per record.
 */
class SugRequestState {
    @JvmField
    var reqId: String = ""

    @JvmField
    var reported: Boolean = false
}
