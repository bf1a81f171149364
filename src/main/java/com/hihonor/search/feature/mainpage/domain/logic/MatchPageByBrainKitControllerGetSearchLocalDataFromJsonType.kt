/*
 * Extends TypeToken with BrainResultBean as its type argument, which is kept in this class's
 * superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.local.model.BrainResultBean
import com.hihonor.search.utils.TypeToken

class MatchPageByBrainKitControllerGetSearchLocalDataFromJsonType : TypeToken<BrainResultBean>()
