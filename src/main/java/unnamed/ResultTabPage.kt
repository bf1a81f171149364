package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

/**
 * A tab of the result page (TabContentFragment): it runs the submitted query, and the result page
 * resets the resumed tabs when the search is refreshed.
 */
interface ResultTabPage {
    fun submitQuery(query: Query)

    fun reset() {}

    fun isCustomPage(): Boolean = false

    fun scrollToTop() {}
}
