package com.hihonor.feed.track.config

const val MAX_STRING_LENGTH = 256
/**
 * This is 200 * 1024 = 204800.
 */
const val MAP_LENGTH = 200 * CONSTANT_1024
const val SERVICE_NAME = "com.hihonor.hianalytics"
const val CONSTANTS = "constants"
const val UNDERLINE_CONSTANTS = "_constants"
const val TRACK_TIME = 3000L
const val KB = CONSTANT_1024
const val MB = KB * KB
/**
 * It is used by the constants above. Kotlin const vals resolve regardless of declaration order.
 */
const val CONSTANT_1024 = 1024
