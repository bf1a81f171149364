/*
 * Reads and writes the recommendation and improvement-plan switches kept in SharedPreferences,
 * mostly in "setting_save_file". Reads go either through SpUtils or straight through
 * getSharedPreferences, and getters swallow errors and return a default: 0 for intelligent
 * recommendation and true for personalised recommendation. isImprovementPlan also depends on the
 * welcome-page agreement stored in "app_sp_file". The setters log and drop any exception.
 */
package com.hihonor.search.privacy

import android.content.Context
import com.hihonor.search.contract.setting.ISwitchesManager
import unnamed.AppContextHolder2
import unnamed.Logger
import unnamed.SpUtils

class SwitchesManager : ISwitchesManager {
    companion object {
        const val TAG = "SwitchesManager"
    }

    /**
     * 获取是否开启智能推荐开关
     */
    override fun getIntelligentRecommendation(): Int {
        return try {
            val sp = AppContextHolder2.getContext()
                .getSharedPreferences("setting_save_file", Context.MODE_PRIVATE)
            // A value of another type stored under this key throws ClassCastException, which is
            // treated as off (0).
            try {
                sp.getInt("Intelligent_recommendation", 0)
            } catch (e: ClassCastException) {
                Logger.printException(e)
                0
            }
        } catch (e: Exception) {
            Logger.warn("PrivacySpHelper", e.message)
            0
        }
    }

    /**
     * 设置智能推荐开关
     */
    override fun setIntelligentRecommendation(value: Int) {
        try {
            SpUtils.put(
                AppContextHolder2.getContext(),
                "setting_save_file",
                "Intelligent_recommendation",
                value
            )
        } catch (e: Exception) {
            Logger.warn("PrivacySpHelper", e.message)
        }
    }


    /**
     * 获取是否需要发送建议信息开关
     */
    override fun isImprovementPlan(): Boolean {
        // On a fresh install welcome_page_agree defaults to false, so the result is false. It
        // becomes true only after agreement and while improvementplan has not been set to false.
        return SpUtils.getBoolean(
            AppContextHolder2.getContext(),
            "app_sp_file",
            "welcome_page_agree",
            false
        ) && SpUtils.getBoolean(
            AppContextHolder2.getContext(),
            "setting_save_file",
            "improvementplan",
            true
        )
    }

    /**
     * 获取个性化推荐开关，默认开启
     */
    override fun isRecommendLike(): Boolean {
        return try {
            val sp = AppContextHolder2.getContext()
            if ("setting_save_file".isNotEmpty() && "recommend_personalise".isNotEmpty()) {
                val preferences = sp.getSharedPreferences(
                    "setting_save_file",
                    Context.MODE_PRIVATE
                )
                try {
                    // An unset key reads as true, so personalised recommendation is on by default.
                    preferences.getBoolean("recommend_personalise", true)
                } catch (e: ClassCastException) {
                    Logger.printException(e)
                    true
                }
            } else {
                true
            }
        } catch (e: Exception) {
            Logger.warn("PrivacySpHelper", e.message)
            true
        }
    }

    /**
     * 保存个性化推荐开关
     */
    override fun saveRecommendLike(value: Boolean) {
        try {
            // Stores a Boolean under the same key that isRecommendLike reads.
            SpUtils.put(
                AppContextHolder2.getContext(),
                "setting_save_file",
                "recommend_personalise",
                value
            )
        } catch (e: Exception) {
            Logger.warn("PrivacySpHelper", e.message)
        }
    }

    object SingletonHolder {
        @JvmField
        val holder = SwitchesManager()
    }
}
