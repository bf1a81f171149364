/*
 * Chooses a client identifier from a channel ID and reads the personalized-recommendation switch,
 * using values from HiFeedManager where no fixed mapping applies.
 */
package com.hihonor.feed.utils

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.servicecore.utils.Logger

/**
 * 客户端clientName统一获取工具类
 */
object ClientNameUtil {

    private const val TAG = "ClientNameUtil"

    /**
     * 获取客户端标识
     *
     * @param channel 栏目ID
     * @return 客户端标识
     */
    fun getClientName(channel: String?): String {
        // Only the two fixed channel IDs get fixed names; any other value, including null, falls
        // back to HiFeedManager's client name.
        return when {
            channel == "weatherApp" -> "weather"
            channel == "calendarApp" -> "calendar"
            else -> HiFeedManager.getClientName()
        }
    }

    /**
     * 获取个性化推荐开关
     *
     * @param clientName 客户端标识
     * @param sceneCode 场景码
     * @return 开关状态
     */
    fun getPersonalizeRecommendSwitch(clientName: String, sceneCode: String?): Int {
        // The returned value is HiFeedManager's personalized-recommendation state, logged together
        // with the given client name and scene code.
        val switchValue = HiFeedManager.getFeedPersonalRecState()
        Logger.d(TAG, "getPersonalizeRecommendSwitch clientName %s switchValue %s sceneCode %s", clientName, switchValue, sceneCode)
        return switchValue
    }
}
