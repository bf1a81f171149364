package com.hihonor.feed.net.model

/**
 * 封面模式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CoverMode
