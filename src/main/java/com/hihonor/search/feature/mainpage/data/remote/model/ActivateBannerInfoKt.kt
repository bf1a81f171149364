@file:JvmName("ActivateBannerInfoKt")

package com.hihonor.search.feature.mainpage.data.remote.model

// Banner Style
/** 应用卡片 banner样式 */
const val STYLE_BANNER_APPLICATION_CARD = 1

/** 内容卡片 banner样式 */
const val STYLE_BANNER_CONTENT_CARD = 2

/** 快服务 banner 样式 */
const val STYLE_BANNER_QUICK_SERVICE_JS_CARD = 3

/** 桌面小部件 banner 样式 */
const val STYLE_BANNER_QUICK_SERVICE_WIDGET_CARD = 4

/** banner 广告样式 */
const val STYLE_BANNER_AD = 5
