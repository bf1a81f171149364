package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

/** The result list's "ask the AI" card (AiSoStrategy, TabFallbackAiSoData): the query it offers to the AI search. */
class AiSoItem(@JvmField val query: Query)
