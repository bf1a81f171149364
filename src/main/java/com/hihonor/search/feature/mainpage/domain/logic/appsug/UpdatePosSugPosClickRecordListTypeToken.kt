/*
 * Subclasses TypeToken parameterized with a mutable list of SugPosClickRecord.
 */
package com.hihonor.search.feature.mainpage.domain.logic.appsug

import com.hihonor.search.utils.TypeToken

class UpdatePosSugPosClickRecordListTypeToken: TypeToken<MutableList<SugPosClickRecord>>() {}
