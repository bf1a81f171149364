/*
 * Shared integer constants for card types, feed styles and content layouts. Values repeat across
 * groups (2 is both FEED_CARD_TYPE_VIDEO and FEEDS_TYPE_INFO_FLOW), so a value has meaning only
 * next to the field it is compared with.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

const val FEED_CARD_TYPE_AD = 1007
const val FEED_CARD_TYPE_SPECIAL = 7


const val FEED_CARD_TYPE_IMG = 1
const val FEED_CARD_TYPE_VIDEO = 2
const val FEED_CARD_TYPE_TEXT = 3
const val FEED_CARD_TYPE_EC_IMG = 4
const val FEED_CARD_TYPE_EC_VIDEO = 5
const val FEED_CARD_TYPE_PURE_IMG = 6


// 样式
const val FEEDS_TYPE_MULTI_COLUMN = 1
const val FEEDS_TYPE_INFO_FLOW = 2

// 内容布局样式
const val FEEDS_STYLE_LEFT_TEXT_RIGHT_IMG = 2
const val FEEDS_STYLE_TOP_TEXT_BOTTOM_IMG = 3
const val FEEDS_STYLE_TOP_TEXT_BOTTOM_THREE_IMG = 4
