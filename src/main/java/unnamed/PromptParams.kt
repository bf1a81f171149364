package unnamed

/**
 * A search the search box reports (CustomSearchView.sendSearchEvent): the box's hint, the word and
 * URL searched, whether a search was made, whether it was a hot word, whether reporting is allowed
 * (the word carries no "user=0"), a flag the box always passes as false, and the user type (1 for
 * user "0", else 0).
 */
data class PromptParams(
    val hint: String,
    val searchWord: String,
    val searchStatus: Boolean,
    val searchUrl: String,
    val isHot: Boolean,
    val reportAllow: Boolean,
    val flag: Boolean,
    val userType: Int,
)
