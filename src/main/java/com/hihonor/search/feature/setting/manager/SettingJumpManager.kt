/*
 * Maps an activity name to one of the settings screens and starts it through ActivityLauncher.
 * settingJumpByName builds the intent from the caller's intent or a new one, copies in the bundle
 * extras and sets the target class. It then hands the intent to startActivity, which picks a
 * launch style from the animation flag and the context type. mFrom carries state from one call to
 * the next: a jump to "SearchSettingActivity" records the bundle's "tp_id", and a later
 * "NotificationAllChannelSettingsActivity" jump uses it up to launch in a cleared new task.
 */
package com.hihonor.search.feature.setting.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.ComponentActivity
import com.hihonor.search.contract.setting.SettingJump
import com.hihonor.search.feature.setting.ReferralServiceActivity
import com.hihonor.search.feature.setting.SearchScopeActivity
import com.hihonor.search.feature.setting.SearchSettingActivity
import com.hihonor.search.feature.setting.SettingTripartiteAgreementActivity
import com.hihonor.search.feature.setting.SettingsAboutActivity
import unnamed.ActivityLauncher
import unnamed.AppContextHolder2
import unnamed.Logger

class SettingJumpManager : SettingJump {
    /**
     * Starts as "" but becomes null when the bundle is missing or has no "tp_id";
     * TextUtils.isEmpty treats null and "" the same way.
     */
    private var mFrom: String? = ""
    override fun settingJumpByName(
        activityName: String,
        animation: Boolean,
        context: Context?,
        intent: Intent?,
        bundle: Bundle?
    ) {
        Logger.info(TAG, activityName)
        // With no caller context the app context is used, which is not a ComponentActivity, so the
        // NEW_TASK flag is added further down.
        val innerContext = context ?: AppContextHolder2.getAppContext()
        val innerIntent = intent ?: Intent()
        // Drops any flags the caller's intent carried, so only the flags set in this method apply.
        innerIntent.flags = 0

        bundle?.run {
            innerIntent.putExtras(bundle)
        }
        // A name not listed here leaves the intent's target as the caller set it and goes on to
        // the normal start path.
        when (activityName) {
            "SearchSettingActivity" -> {
                mFrom = bundle?.getString("tp_id")
                innerIntent.setClass(innerContext, SearchSettingActivity::class.java)
            }

            "SettingTripartiteAgreementActivity" -> {
                innerIntent.setClass(
                    innerContext,
                    SettingTripartiteAgreementActivity::class.java
                )
            }

            "SettingsAboutActivity" -> {
                innerIntent.setClass(innerContext, SettingsAboutActivity::class.java)
            }

            "SearchScopeActivity" -> {
                innerIntent.setClass(innerContext, SearchScopeActivity::class.java)
            }

            "ReferralServiceActivity" -> {
                innerIntent.setClass(innerContext, ReferralServiceActivity::class.java)
            }

            "NotificationAllChannelSettingsActivity" -> {
                // Only taken after an earlier SearchSettingActivity jump stored a non-empty tp_id;
                // it is cleared first, so the next notification jump uses the normal path.
                if (!TextUtils.isEmpty(mFrom)) {
                    mFrom = ""
                    innerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ActivityLauncher.launch(innerIntent, innerContext, 34209800, 34209808)
                    return
                }
            }
        }
        // Starting an activity from a context that is not a ComponentActivity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (innerContext !is ComponentActivity) {
            innerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(innerIntent, animation, innerContext)
    }

    /**
     * Any Throwable from the launch is logged and swallowed, so the caller never sees a failure.
     */
    private fun startActivity(innerIntent: Intent, animation: Boolean, innerContext: Context) {
        try {
            if (!animation) {
                // An Activity context goes through startActivityWithCallbacks; other contexts use
                // the plain startActivity call.
                if (innerContext is Activity) {
                    ActivityLauncher.startActivityWithCallbacks(
                        ActivityLauncher.INSTANCE, innerIntent, innerContext, 1010101,
                        0, 0, false, true, null, null, null, 0
                    )
                } else {
                    ActivityLauncher.startActivity(innerIntent, innerContext, null)
                }
            } else {
                ActivityLauncher.launch(innerIntent, innerContext, 34209800, 34209808)
            }
        } catch (e: Throwable) {
            Logger.error(TAG, e)
        }
    }

    companion object {
        const val TAG = "SettingJumpManager"
    }

    object SingletonHolder {
        @JvmField
        val holder = SettingJumpManager()
    }
}
