/*
 * Declares a marker annotation that is kept only in source and dropped on compilation.
 */
package com.hihonor.feed.net.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class CallPosition
