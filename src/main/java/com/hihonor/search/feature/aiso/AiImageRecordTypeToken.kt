/*
 * Fixes the type argument to AiImageRecord so it can be read at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.aiso.data.model.AiImageRecord
import com.hihonor.search.utils.TypeToken

class AiImageRecordTypeToken : TypeToken<AiImageRecord>()
