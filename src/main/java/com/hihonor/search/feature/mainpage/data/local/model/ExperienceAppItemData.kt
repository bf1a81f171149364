package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.mainpage.data.remote.model.AppData

/**
 * 体验应用数据
 */
data class ExperienceAppItemData(
    val appInfo: AppData? = null,  //应用信息
    var bRequestId :String ="",
    var bQuery :String = "",
    var exposureStatus: Boolean = false
) : MatchData()
