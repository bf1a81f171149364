/*
 * Holds the last request time and a retry interval defaulting to 15.
 */
package com.hihonor.feed.net

data class Record(
    val lastRequestTime: Long = 0,
    val retryAfterInterval: Int = RETRY_AFTER_INTERVAL_DEFAULT,
) {
    companion object {
        const val RETRY_AFTER_INTERVAL_DEFAULT = 15
    }
}
