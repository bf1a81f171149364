package com.hihonor.feed.videoplay.view

/**
 * Description:视图显示类型
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class DisplayViewType
