package com.hihonor.feed.ui.common

/**
 * 不允许插队
 */
const val ALLOW_STICK_NO: Int = 0
