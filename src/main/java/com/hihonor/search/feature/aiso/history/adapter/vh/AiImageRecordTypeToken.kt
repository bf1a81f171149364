package com.hihonor.search.feature.aiso.history.adapter.vh

import com.hihonor.search.feature.aiso.data.model.AiImageRecord
import com.hihonor.search.utils.TypeToken

/**
 * TypeToken for AiImageRecord type
 */
class AiImageRecordTypeToken : TypeToken<AiImageRecord>()
