/*
 * Subclasses TypeToken parameterized with a read-only list of SugPosClickRecord.
 */
package com.hihonor.search.feature.mainpage.domain.logic.appsug

import com.hihonor.search.utils.TypeToken

class SugPosClickRecordListTypeToken : TypeToken<List<SugPosClickRecord>>() {}
