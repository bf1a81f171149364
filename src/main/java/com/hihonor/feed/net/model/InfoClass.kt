/*
 * Marker annotation with no members, kept only in source and dropped at compile time.
 */
package com.hihonor.feed.net.model

@Retention(AnnotationRetention.SOURCE)
annotation class InfoClass()
