package com.hihonor.search.feature.resultpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.TabFallBackConfig
import com.hihonor.search.utils.TypeToken

/**
 * Carries the TabFallBackConfig type for JSON conversion.
 */
class TabFallBackConfigTypeToken : TypeToken<TabFallBackConfig>()
