package com.hihonor.feed.ui.channel

/**
 * 频道列表中item的类型
 */
const val TITLE = 10 //标题
/**
 * Item view type constants; each value must stay unique and must not equal the codes parsed from
 * infoClass (105, 202, 205).
 */
const val AD_TYPE_BIG_COVER = 300 //大背板
const val GRAPHIC_BIG_COVER = 1011 //大图
const val GRAPHIC_NO_COVER = 1010 //无图
const val GRAPHIC_RIGHT_COVER = 1013 //右图
const val GRAPHIC_THREE_COVER = 1012 //三图
const val GRAPHIC_SHORT_VIDEO = 1021 //短视频
/**
 * 300 to 303 are the ad types chosen in getAdRealType.
 */
const val AD_TYPE_VIDEO = 303 // 微创新 视频
const val AD_TYPE_THREE_COVER = 301 // 微创新 三图
const val AD_TYPE_LITTLE_COVER = 302 // 微创新 小图
const val USER_QUESTION_INVESTIGATION = 1041 // 用户问卷调查
