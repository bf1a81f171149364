/*
 * Fixes the type argument to a list of BodyReferences, readable at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.aiso.data.model.BodyReferences
import com.hihonor.search.utils.TypeToken

class BodyReferencesListTypeToken : TypeToken<List<BodyReferences>>()
