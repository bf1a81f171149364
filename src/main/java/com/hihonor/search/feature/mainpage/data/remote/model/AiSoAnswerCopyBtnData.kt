package com.hihonor.search.feature.mainpage.data.remote.model

/***
 * 智能搜卡片的复制按钮
 */

data class AiSoAnswerCopyBtnData(
    var exposureStatus: Boolean = false
)
