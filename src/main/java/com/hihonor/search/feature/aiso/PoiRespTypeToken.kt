/*
 * Fixes the type argument to PoiResp so it can be read at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.aiso.data.model.PoiResp
import com.hihonor.search.utils.TypeToken

class PoiRespTypeToken : TypeToken<PoiResp>()
