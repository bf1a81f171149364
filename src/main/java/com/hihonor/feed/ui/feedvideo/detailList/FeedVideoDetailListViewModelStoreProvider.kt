/*
 * Returns the owner activity's viewModelStore each time it is invoked, reading it from the stored
 * owner.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class FeedVideoDetailListViewModelStoreProvider(
    private val owner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
