package unnamed

/**
 * A research (survey) page the results page is asked to open: SearchPresenter's layout event hands it to
 * LayoutCallback kind 28, which searches its url in the "research" scene.
 */
data class ResearchInfo(val url: String)
