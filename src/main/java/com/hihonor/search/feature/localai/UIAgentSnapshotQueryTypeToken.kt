package com.hihonor.search.feature.localai

import com.hihonor.search.feature.resultpage.data.entity.QueryDagItem
import com.hihonor.search.utils.TypeToken

/**
 * UIAgent Snapshot QueryTypeToken
 *
 */
class UIAgentSnapshotQueryTypeToken : TypeToken<List<QueryDagItem>>()
