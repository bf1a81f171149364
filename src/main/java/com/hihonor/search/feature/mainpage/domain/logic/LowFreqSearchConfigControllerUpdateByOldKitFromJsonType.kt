/*
 * Extends TypeToken with AppSynonyms as its type argument, kept in the superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms
import com.hihonor.search.utils.TypeToken

class LowFreqSearchConfigControllerUpdateByOldKitFromJsonType: TypeToken<AppSynonyms>()
