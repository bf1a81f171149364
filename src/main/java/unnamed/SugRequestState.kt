package unnamed

/**
 * The app-suggestion card's exposure record (AppSuggestAdapter binds it as the card's exposure data):
 * the query the card was shown for and whether its suggestions were requested. The exposure status
 * is kept per record.
 */
class SugRequestState {
    var query: String = ""
    var isRequested: Boolean = false
}
