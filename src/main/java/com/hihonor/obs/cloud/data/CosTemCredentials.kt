package com.hihonor.obs.cloud.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 获取到的临时权限数据
 */
@JsonClass(generateAdapter = true)
@Keep
data class CosTemCredentials(val tempValue: CosAuthInfo?)
