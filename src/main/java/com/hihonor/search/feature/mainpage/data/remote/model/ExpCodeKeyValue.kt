package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 搜索页实验码对象
 *  switchKey -- 实验链名称
 *  expCode -- 实验号
 **/
@Keep
@JsonClass(generateAdapter = true)
data class ExpCodeKeyValue(
    val switchKey: String? = null,
    val expCode: String? = null,
)
