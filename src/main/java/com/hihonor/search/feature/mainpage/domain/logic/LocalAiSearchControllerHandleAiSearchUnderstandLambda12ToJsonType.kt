/*
 * Extends TypeToken with List<Slot>?, a nullable list of Slot, as its type argument, kept in the
 * superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.resultpage.data.entity.Slot
import com.hihonor.search.utils.TypeToken

class LocalAiSearchControllerHandleAiSearchUnderstandLambda12ToJsonType: TypeToken<List<Slot>?>()
