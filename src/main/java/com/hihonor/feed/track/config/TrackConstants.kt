package com.hihonor.feed.track.config

const val MAX_STRING_LENGTH = 256
/**
 * It is used by the constants below; a const val must be declared before the ones that read it.
 */
const val CONSTANT_1024 = 1024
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
