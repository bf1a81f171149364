/*
 * Subclasses TypeToken, keeping List<SearchSwitchConfigRsp> as the type argument of its generic
 * superclass.
 */
package com.hihonor.search.feature.aiso.logic

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import com.hihonor.search.utils.TypeToken

class TrackPersonalizeResultTypeToken18 : TypeToken<List<SearchSwitchConfigRsp>>()
