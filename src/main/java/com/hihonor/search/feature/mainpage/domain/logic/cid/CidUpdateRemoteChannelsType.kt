/*
 * Concrete TypeToken subclass whose supertype carries the type Map<String, AppChannel>.
 */
package com.hihonor.search.feature.mainpage.domain.logic.cid

import com.hihonor.search.feature.mainpage.data.remote.model.AppChannel
import com.hihonor.search.utils.TypeToken

class CidUpdateRemoteChannelsType : TypeToken<Map<String, AppChannel>>()
