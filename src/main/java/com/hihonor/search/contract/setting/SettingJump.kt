/*
 * Contract for launching a page by activity name; unlike IPrivacyJump, the bundle has no default
 * and must be passed.
 */
package com.hihonor.search.contract.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface SettingJump {

    /**
     * 通过，activityName 启动相应的页面
     */
    fun settingJumpByName(
        activityName: String,
        animation: Boolean,
        context: Context?,
        intent: Intent?,
        bundle: Bundle?
    )
}
