/*
 * Shared exposure settings: log tags, two direction codes, a one-second exposure time and a 50
 * percent area.
 */
package com.hihonor.feed.exposure.config

const val EXPOSURE_TAG = "Exposure_tg"


const val EXPOSURE_LAYOUT_TAG = "Exposure_layout_tg"

/**
 * 顶部方向曝光
 */
const val TOP_EXPOSURE = 0

/**
 * 底部反向显示
 */
const val BOTTOM_EXPOSURE = 1

/**
 * 有效的曝光时间。默认1s
 */
const val  EXPOSURE_TIMEOUT = 1000
/**
 * 曝光比例
 */
const val  EXPOSURE_VALID_AREA_PERCENT = 50
