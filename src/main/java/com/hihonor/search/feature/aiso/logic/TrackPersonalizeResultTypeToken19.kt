/*
 * Fixes List<SearchSwitchConfigRsp> as TypeToken's type argument through a subclass, readable from
 * its superclass.
 */
package com.hihonor.search.feature.aiso.logic

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import com.hihonor.search.utils.TypeToken

class TrackPersonalizeResultTypeToken19 : TypeToken<List<SearchSwitchConfigRsp>>()
