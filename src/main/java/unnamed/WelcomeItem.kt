package unnamed

/** One title and description pair of the agreement page's list. */
data class WelcomeItem(val title: String, val content: String)
