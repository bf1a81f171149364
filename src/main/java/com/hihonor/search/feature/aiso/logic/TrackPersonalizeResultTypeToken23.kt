/*
 * Records List<SearchSwitchConfigRsp> as TypeToken's type argument through this subclass's generic
 * superclass declaration.
 */
package com.hihonor.search.feature.aiso.logic

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import com.hihonor.search.utils.TypeToken

class TrackPersonalizeResultTypeToken23 : TypeToken<List<SearchSwitchConfigRsp>>()
