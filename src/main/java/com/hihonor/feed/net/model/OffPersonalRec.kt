package com.hihonor.feed.net.model

/**
 * 关闭个性化推荐
 */
@Retention(AnnotationRetention.SOURCE)
public annotation class OffPersonalRec
