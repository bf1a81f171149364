/*
 * Fixes the type argument to AdPolicy so it can be read at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.aiso.data.model.AdPolicy
import com.hihonor.search.utils.TypeToken

class AdPolicyTypeToken : TypeToken<AdPolicy>()
