/*
 * Records OperStrategyInfo as TypeToken's type argument, kept in the superclass signature for
 * reflection.
 */
package com.hihonor.search.feature.resultpage.common

import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.utils.TypeToken

class OperStrategyInfoTypeToken : TypeToken<OperStrategyInfo>() {
}
