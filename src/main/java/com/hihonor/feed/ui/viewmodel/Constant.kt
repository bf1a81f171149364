package com.hihonor.feed.ui.viewmodel

/**
 * Loading-state delays of the mix video list (ms): the loading state shows only when a request is
 * still running after FIRST_DELAY, and is cleared after a further SECOND_DELAY. The same 600 / 2000
 * steps as LittleVideoDetailViewModel.delayShowLoading.
 */
object Constant {
    const val FIRST_DELAY = 600
    const val SECOND_DELAY = 2000
}
