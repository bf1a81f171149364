/*
 * Fixes the type argument to a list of SearchSwitchConfigRsp, readable at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import com.hihonor.search.utils.TypeToken

class SearchSwitchConfigRspListTypeToken : TypeToken<List<SearchSwitchConfigRsp>>()
