package com.hihonor.search.feature.mainpage.data.remote.model

/**
 * 搜索卡片的回答数据类
 */
data class AiSoAnswerData(
    val answer : CharSequence="",
    val copyBtnDate: AiSoAnswerCopyBtnData = AiSoAnswerCopyBtnData(false),
    var exposureStatus: Boolean = false
)
