/*
 * Reads and writes user switch flags kept in shared preferences, through one lazily created
 * instance. Each check first reads a gate value and then a boolean switch through isCheckSwitches,
 * which treats a switch never written as on. setRecommendLike writes the same checked_state key in
 * setting_save_file that isRecommendLike reads.
 */
package com.hihonor.search.common.contract.setting

import android.content.Context
import unnamed.AppContextHolder2
import unnamed.Logger
import unnamed.SpUtils

class SwitchesManager : ISwitchesManager {
    companion object {
        const val TAG = "SwitchesManager"

        private var instance: SwitchesManager? = null

        fun getInstance(): SwitchesManager {
            // Created on the first call and reused afterwards.
            if (instance == null) {
                instance = SwitchesManager()
            }
            return instance!!
        }
    }

    /**
     * Returns the stored boolean for the key, true when absent. A type mismatch is logged and also
     * gives true, an empty key skips the read and gives true, and any other exception is logged
     * and gives false.
     */
    private fun isCheckSwitches(switchState: String): Boolean {
        val context = AppContextHolder2.getContext()
        var isCheckSwitches = false
        try {
            if (switchState.isNotEmpty()) {
                val preferences = context.getSharedPreferences("setting_save_file", Context.MODE_PRIVATE)
                try {
                    return preferences.getBoolean(switchState, true)
                } catch (e: ClassCastException) {
                    Logger.logException(e)
                }
            }
            isCheckSwitches = true
        } catch (e: Exception) {
            Logger.logError(TAG, e.message)
        }
        return isCheckSwitches
    }

    /**
     * 用户体改计划开关是否开启
     * @return 开启：true；不开启:false
     */
    override fun isImprovementPlan(): Boolean {
        val context = AppContextHolder2.getContext()
        val preferences = context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE)
        val hasAgreed = try {
            preferences.getBoolean("welcome_page_agree", false)
        } catch (e: ClassCastException) {
            Logger.logException(e)
            false
        }
        // Both must hold: welcome_page_agree true with improvementplan never written gives true,
        // while an unset or non-boolean welcome_page_agree gives false.
        return hasAgreed && isCheckSwitches("improvementplan")
    }

    /**
     * 是否勾选了推荐开关
     * @return 勾选：true；未勾选：false
     */
    override fun isRecommendLike(): Boolean {
        val context = AppContextHolder2.getContext()
        val preferences = context.getSharedPreferences("setting_save_file", Context.MODE_PRIVATE)
        val regionState = try {
            preferences.getInt("recommend_protocol_conddition", 0)
        } catch (e: ClassCastException) {
            Logger.logException(e)
            0
        }
        // A zero or unset int, or a value of another type, means off whatever checked_state holds.
        return regionState != 0 &&
                isCheckSwitches("checked_state")
    }

    /**
     * 设置用户是否勾选推荐开关
     */
    override fun setRecommendLike(value: Boolean) {
        val context = AppContextHolder2.getContext()
        try {
            // Failures are logged and swallowed, so the caller gets no signal that the write
            // failed.
            SpUtils.put(context, "setting_save_file",
                "checked_state", value)
        } catch (e: Exception) {
            Logger.logError(TAG, e.message)
        }
    }
}
