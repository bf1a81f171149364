/*
 * Records LocalAiInfo as TypeToken's type argument, kept in the superclass signature.
 */
package com.hihonor.search.feature.resultpage.common

import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.utils.TypeToken

class LocalAiInfoTypeToken : TypeToken<LocalAiInfo>()
