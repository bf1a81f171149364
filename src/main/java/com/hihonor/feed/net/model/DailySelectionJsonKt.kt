/*
 * Integer codes for info display classes, channel kinds and hot-link protection. Values repeat
 * across groups (SELECTED_CHANNEL and INFO_CLASS_SELECT are both 0; STANDARD_CHANNEL,
 * ANTI_HOT_LINK and INFO_CLASS_ALL are 1), so a code only means something alongside its field.
 */
package com.hihonor.feed.net.model

const val INFO_CLASS_SELECT = 0
/*
 *图文
 */
const val INFO_CLASS_GRAPHIC = 101
/**
 * 轻量视频
 */
const val INFO_CLASS_FEED_VIDEO = 102


/**
 * 视频
 */
const val INFO_CLASS_VIDEO = 103
/**
 * 大图
 */
const val INFO_CLASS_BIG_COVER = 105
/**
 * 双列信息流
 */
const val INFO_CLASS_DOUBLE_COLUMN = 205
/*
视频列表样式
 */
const val INFO_CLASS_VIDEO_LIST = 202
/*
挖掘列表样式
 */
const val INFO_CLASS_VITAL_NEWS_LIST = 201

/*
标准新闻栏目
 */
const val STANDARD_CHANNEL = 1
/*
小视频栏目
 */
const val SMALL_VIDEO_CHANNEL = 2
/*
短视频栏目
 */
const val SHORT_VIDEO_CHANNEL = 3

/*
混合栏目
 */
const val SHORT_VIDEO_HYBRID_CHANNEL = 6

/*
短剧栏目
 */
const val SHORT_PLAY = 4

/*
内嵌H5栏目
 */
const val EMBEDDED_H5_CHANNEL = 5

/*
精选栏目
 */
const val SELECTED_CHANNEL = 0

/*
抗盗链
 */
const val ANTI_HOT_LINK = 1
/**
 * The opposite of ANTI_HOT_LINK.
 */
const val UN_ANTI_HOT_LINK = 0

const val INFO_CLASS_ALL = 1
