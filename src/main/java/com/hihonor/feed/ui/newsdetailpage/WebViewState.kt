/*
 * Sealed, so implementations stay in this package and module and when expressions over it can be
 * exhaustive.
 */
package com.hihonor.feed.ui.newsdetailpage

sealed interface WebViewState
