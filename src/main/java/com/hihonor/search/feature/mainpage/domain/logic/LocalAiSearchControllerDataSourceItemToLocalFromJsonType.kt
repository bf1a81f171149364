/*
 * Extends TypeToken with HotelInfo as its type argument, which is kept in this class's superclass
 * signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.resultpage.data.entity.HotelInfo
import com.hihonor.search.utils.TypeToken

class LocalAiSearchControllerDataSourceItemToLocalFromJsonType : TypeToken<HotelInfo>()
