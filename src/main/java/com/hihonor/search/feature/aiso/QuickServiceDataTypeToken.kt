/*
 * Fixes the type argument to QuickServiceData so it can be read at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.aiso.data.model.QuickServiceData
import com.hihonor.search.utils.TypeToken

class QuickServiceDataTypeToken : TypeToken<QuickServiceData>()
