/*
 * Pairs a URL with a timestamp that defaults to creation time in epoch milliseconds.
 */
package com.hihonor.feed.ui.newsdetailpage

data class UrlEntry(
    val url: String,
    val time: Long = System.currentTimeMillis(),
)
