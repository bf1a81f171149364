/*
 * A single callback used to request a retry; what gets retried is left to the implementer.
 */
package com.hihonor.feed.videoplay.listener

interface RetryListener {

    fun retry()

}
