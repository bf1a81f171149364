/*
 * Contract for launching a page by activity name, with an animation flag and optional context,
 * intent, page id and bundle, plus a recover-jump flag and a suspending recovery call.
 */
package com.hihonor.search.contract.protocol

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface IPrivacyJump {

    /**
     * 通过，activityName 启动相应的页面
     */
    fun privacyJumpByName(
        activityName: String,
        animation: Boolean,
        context: Context?,
        intent: Intent?,
        pageNameId: String? = null,
        bundle: Bundle? = null
    )

    fun setRecoverJump(isRecoverJump: Boolean)

    suspend fun privacyRecoverJump(): Boolean
}
