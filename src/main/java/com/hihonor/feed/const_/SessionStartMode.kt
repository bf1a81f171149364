/*
 * Lists string values naming how a session was started, such as from the home screen, weather, a
 * floating window, swipes or search.
 */
package com.hihonor.feed.const_

object SessionStartMode {
    //主屏任务栏进入
    const val SESSION_START_MODE_HIBOARD = "homescreen"

    //天气
    const val SESSION_START_MODE_WEATHER = "weather"

    //主屏悬浮框
    const val SESSION_START_MODE_HOME_SCREEN_FLOATING = "homescreen_floating"

    //右滑进入
    const val SESSION_START_MODE_SWIPE_RIGHT = "swipe_right"

    //畅享搜索
    const val SESSION_START_MODE_HONOR_SEARCH = "honor_search"

    //上划进入
    const val SESSION_START_MODE_SWIPE_UP = "swipe_up"
}
