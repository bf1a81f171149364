/*
 * Contract for jumping to an activity by name, with animation flag, context and intent.
 */
package com.hihonor.search.common.contract.protocol

import android.content.Context
import android.content.Intent

interface IPrivacyJump {
    fun privacyJumpByName(
        activityName: String,
        animation: Boolean,
        context: Context,
        intent: Intent
    )
}
