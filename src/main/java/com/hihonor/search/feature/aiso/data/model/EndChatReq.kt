/*
 * Carries a required session and device, an aiType defaulting to 1 and an optional llmCode.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EndChatReq (
    val session: Session,
    val device: ChatDevice,
    val aiType: Int =1,
    val llmCode: String? = null,
)
