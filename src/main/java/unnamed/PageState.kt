package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The web page host (the web result tab, the general tab's web card) that WebBlankChecker checks
 * for a blank screen: no check for a blank URL or before the page is ready; the check runs in the
 * host's scope and a blank result is handed back through onBlankContent.
 */
interface PageState {
    /** The loaded URL is empty or about:blank, so an empty screen is expected. */
    val isBlankUrl: Boolean

    /** The page has finished loading (its progress bar is gone). */
    val isPageReady: Boolean

    fun getScope(): CoroutineScope?

    fun onBlankContent()
}
