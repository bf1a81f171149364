/*
 * Declares a marker annotation that the compiler discards.
 */
package com.hihonor.feed.net.model

@Retention(AnnotationRetention.SOURCE)
annotation class ReportFrom
