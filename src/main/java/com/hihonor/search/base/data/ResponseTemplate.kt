package com.hihonor.search.base.data

import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagRsp
import com.squareup.moshi.JsonClass

/**
 * 通用的网络请求返回基类
 */
@JsonClass(generateAdapter = true)
data class ResponseTemplate<T>(
    val data: T? = null,
    val cnMessage: String? = null,
    val code: String? = null,
    val success: Boolean? = null
) {
    /**
     * Hands the answer to one of two callbacks: a success (code "1", the code every request's
     * tracking counts as success) with data gives the data to [onFeedUpdated]; anything else gives
     * [onComplete] the message (or the code). Callers: HomeFeedsCloudCtrl's feed page load,
     * NegFeedbackManager's submission.
     */
    fun handleTemplate(onFeedUpdated: (T) -> Unit, onComplete: (String) -> Unit) {
        if (code == "1" && data != null) {
            onFeedUpdated(data)
        } else {
            onComplete(cnMessage ?: code ?: "")
        }
    }

    companion object {
        /**
         * Copies the status fields from source and swaps the payload, so the result type is always
         * ResultAppTagRsp whatever T the source had.
         */
        fun <T> withData(source: ResponseTemplate<T>, data: ResultAppTagRsp?): ResponseTemplate<ResultAppTagRsp> = ResponseTemplate(
            data = data,
            cnMessage = source.cnMessage,
            code = source.code,
            success = source.success
        )
    }
}
