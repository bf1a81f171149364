/*
 * Returns the owner activity's defaultViewModelProviderFactory on every call, reading it from the
 * stored owner each time.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class FeedVideoDetailListViewModelProviderFactory(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        owner.defaultViewModelProviderFactory
}
