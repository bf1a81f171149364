/*
 * Holds one satisfaction-feedback record: three values fixed at construction plus mutable fields
 * filled in while the user gives feedback. The two generate methods flatten negativeWordVos into
 * bar-separated strings. resetFeedbackInfo clears the per-submission fields and draws a new reqId,
 * so each feedback round starts empty.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.resultpage.data.entity.Query
import java.util.UUID

/**
 * 满意度反馈的数据。
 */
data class SatisfactionTrackData(
    /**
     * 满意度板块。
     */
    val subTpId: String,

    /**
     * AI分桶状态。
     */
    val aiSwitch: String,

    /**
     * 查询词信息。
     */
    val query: Query,
) {
    /**
     * 曝光状态。
     */
    var exposureStatus: Boolean = false

    /**
     * 负向反馈列表。
     */
    var negativeWordVos: List<NegativeWord>? = null

    /**
     * 负向反馈的url。
     */
    var urlList: List<String>? = null

    /**
     * 反馈的楼层内容。
     */
    var floorStr: String = ""

    /**
     * 输入的反馈意见。
     */
    var inputFeedBack: String = ""

    /**
     * 请求ID。
     */
    var reqId: String = ""

    /**
     * 上传反馈成功的次数。
     */
    var uploadSuccessCount: Int = 0

    /**
     * 错误信息。
     */
    var errorMsg: String = ""

    /**
     * 生成负向反馈原因的ID。
     */
    fun generateFeedbackIdStr(): String {
        val sb = StringBuilder()
        val totalSize = negativeWordVos?.size ?: 0
        // Blank codes are skipped, and the bar is added only when something is already in the
        // builder, so codes "a", " ", "b" give "a|b" with no doubled or trailing bar.
        negativeWordVos?.forEachIndexed { index, negativeWord ->
            if (negativeWord.wordCode?.isBlank() == true) return@forEachIndexed
            if (sb.isNotEmpty()) {
                sb.append("|")
            }
            sb.append(negativeWord.wordCode)
        }
        return sb.toString()
    }

    /**
     * 生成负向反馈原因的名称。
     */
    fun generateFeedbackNameStr(): String {
        val sb = StringBuilder()
        val totalSize = negativeWordVos?.size ?: 0
        negativeWordVos?.forEachIndexed { index, negativeWord ->
            sb.append(negativeWord.wordDesc)
            // Unlike the ID string, every entry is appended even if empty, and the bar follows
            // every index but the last, so descriptions "x", "", "y" give "x||y".
            if (index != totalSize - 1) {
                sb.append("|")
            }
        }
        return sb.toString()
    }

    /**
     * 重置各种状态。
     */
    fun resetFeedbackInfo() {
        // Each reset gets a new random UUID, so every feedback round has its own request ID;
        // exposureStatus, floorStr and the constructor values keep their current values.
        reqId = UUID.randomUUID().toString()
        inputFeedBack = ""
        negativeWordVos = null
        urlList = null
        uploadSuccessCount = 0
        errorMsg = ""
    }
}
