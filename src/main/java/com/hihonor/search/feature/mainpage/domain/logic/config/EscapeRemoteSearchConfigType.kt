/*
 * Module-internal TypeToken subclass whose supertype carries the concrete type SearchConfigRsp.
 */
package com.hihonor.search.feature.mainpage.domain.logic.config

import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp
import com.hihonor.search.utils.TypeToken

internal class EscapeRemoteSearchConfigType : TypeToken<SearchConfigRsp>()
