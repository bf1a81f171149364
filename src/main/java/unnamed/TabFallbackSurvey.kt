package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

/** The satisfaction survey at the foot of a fallback list (TabFallBackAdapter), for the tab's query. */
class TabFallbackSurvey(@JvmField val query: Query) : FallBackType()
