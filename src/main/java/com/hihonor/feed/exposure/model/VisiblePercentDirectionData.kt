package com.hihonor.feed.exposure.model

/**
 * 实现view曝光的封装类
 *
 * @property percent 可见占比

 * @property direction 曝光方向
 */
data class VisiblePercentDirectionData(val percent:Int, val direction:Int)
