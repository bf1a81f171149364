package com.hihonor.feed.exposure.model

/**
 * 当前页面最大可视区域的索引
 *
 * @property firstVisibleItemPosition 可见Item首位
 * @property lastVisibleItemPosition 可见末位
 */
data class VisibleRange(val firstVisibleItemPosition:Int, val lastVisibleItemPosition:Int)
