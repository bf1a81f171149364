package com.hihonor.feed.net.model

/**
 * 是否需要视频详情
 */
@Retention(AnnotationRetention.SOURCE)
public annotation class NeedVideoDetail
