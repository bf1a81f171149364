@file:JvmName("AdWidgetStyleInfoKt")

package com.hihonor.feed.data.bean

// 灰色背景蓝字
const val GRAY_BG_AND_BLUE_TXT = "1"

// 蓝色背景白字
const val BLUE_BG_AND_WHITE_TXT = "2"
