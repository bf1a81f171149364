/*
 * Fixes TypeToken's type argument to PowerByResp in a named subclass.
 */
package com.hihonor.search.feature.aiso.data.db

import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.utils.TypeToken

class PowerByRespTypeToken : TypeToken<PowerByResp>()
