/*
 * Reads the status from HiFeedManager on every call, with no caching, and converts it to an
 * integer flag.
 */
package com.hihonor.feed.utils

import com.hihonor.feed.client.HiFeedManager

/**
 * 用户体验开关：开启返回1，否则返回0
 */
object SwitchUtil {
    fun getUeoSwitch(): Int {
        return if (HiFeedManager.getUserExperienceStatus()) 1 else 0
    }
}
