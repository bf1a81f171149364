/*
 * One per-slot ad result row that is passed to end-of-fetch tracking.
 */
package com.hihonor.feed.advertisement

data class AdTrackerInfo(
    val adUnitId: String,
    val adId: String,
    val configPosition: String,
    val adRequestId: String,
    val resultCode: String,
    val cost: String
)
