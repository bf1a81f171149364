package com.hihonor.feed.ui.newsdetailpage

/**
 * The loading state.
 *
 * @property progress The loading progress.
 */
data class LoadingState(val progress: Int) : WebViewState
