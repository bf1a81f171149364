/*
 * A data-free WebViewState singleton that @Keep protects from code shrinking.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.annotation.Keep

@Keep
object SuccessState : WebViewState
