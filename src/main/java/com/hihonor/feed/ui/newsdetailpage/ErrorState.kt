/*
 * A WebViewState that carries an error code string.
 */
package com.hihonor.feed.ui.newsdetailpage

data class ErrorState(
    val code: String
) : WebViewState
