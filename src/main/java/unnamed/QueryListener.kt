package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

/**
 * A result tab that takes a new query in place (TabContentAdapter's "NewQuery" payload), keeping
 * its fragment and state.
 */
interface QueryListener {
    fun onNewQuery(query: Query)
}
