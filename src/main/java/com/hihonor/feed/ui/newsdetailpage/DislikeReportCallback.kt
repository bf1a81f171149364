/*
 * Singleton function object that fits wherever a (Boolean) -> Unit callback is expected.
 */
package com.hihonor.feed.ui.newsdetailpage

internal object DislikeReportCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
