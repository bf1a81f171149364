/*
 * Data class pairing an integer error code with an optional message.
 */
package com.hihonor.feed.videoplay.event

data class PlayerException(
    val code: Int,
    val message: String?,
)
