/*
 * The idle state; the pool reuses only wrappers that reach it.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.annotation.Keep

@Keep
object NoneState : WebViewState
