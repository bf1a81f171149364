package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 实验参数
 *
 * @property groupId 实验组id
 * @property expId 实验id
 * @property policyId 策略id
 * @property extInfo	扩展参数
 */
@JsonClass(generateAdapter = true)
data class Experiment(
    val groupId: String? = null,
    val expId: String? = null,
    val policyId: String? = null,
    val extInfo: String? = null,
)
