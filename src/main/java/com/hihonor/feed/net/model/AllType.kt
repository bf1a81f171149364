/*
 * Marker annotation kept only in source; the compiler drops it, so it cannot be read at runtime.
 */
package com.hihonor.feed.net.model

@Retention(AnnotationRetention.SOURCE)
annotation class AllType
