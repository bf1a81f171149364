/*
 * Marks a download entry as finished and exposes its completion time.
 */
package com.hihonor.search.feature.web.domain.model

interface DldDone {
    val completedTime: Long
}
