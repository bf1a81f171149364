/*
 * Immutable holder for four ad configuration values: three strings and a test flag.
 */
package com.hihonor.feed.advertisement

data class AdConfigInfo(val appId: String, val appKey: String, val weChatId: String, val isAdTest: Boolean)
