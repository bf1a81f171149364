/*
 * Fixes the type argument to HistoryExtBean so it can be read at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.aiso.data.model.HistoryExtBean
import com.hihonor.search.utils.TypeToken

class HistoryExtBeanTypeToken : TypeToken<HistoryExtBean>()
