/*
 * Subclasses TypeToken so List<BodyReferences> stays recorded as its generic superclass's type
 * argument.
 */
package com.hihonor.search.feature.aiso.ui

import com.hihonor.search.feature.aiso.data.model.BodyReferences
import com.hihonor.search.utils.TypeToken

class AisoMindReferencesTypeToken : TypeToken<List<BodyReferences>>()
