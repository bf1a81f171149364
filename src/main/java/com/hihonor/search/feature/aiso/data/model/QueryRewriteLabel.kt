package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 二次标签
 */
@JsonClass(generateAdapter = true)
@Keep
class QueryRewriteLabel(
    /**
     * 子卡片id
     */
    val subLabelId: String? = null,
    override val originKey: String? = null,
    override val valuePath: String? = null,
    override val thresholdPath: String? = null,
    override val threshold: Float? = null
) : LabelInfo()
