/*
 * Contract for jumping to an activity by name, with animation flag, context, intent and bundle.
 */
package com.hihonor.search.common.contract.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface SettingJump {
    fun settingJumpByName(activityName: String, animation: Boolean, context: Context, intent: Intent, bundle: Bundle)
}
