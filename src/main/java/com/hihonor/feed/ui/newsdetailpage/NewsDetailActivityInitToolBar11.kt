/*
 * A single shared option setter, reached through INSTANCE, that makes the avatar drawable both the
 * placeholder and the error image of a FeedImageOptions.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.R
import com.hihonor.feed.image.FeedImageOptions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NewsDetailActivityInitToolBar11 : Lambda<Unit>(1),
    Function1<FeedImageOptions, Unit> {
    companion object {
        @JvmField
        val INSTANCE = NewsDetailActivityInitToolBar11()
    }

    override fun invoke(feedImageOptions: FeedImageOptions) {
        feedImageOptions.placeHolderResId = R.drawable.feed_ic_avatar
        feedImageOptions.errorResId = R.drawable.feed_ic_avatar
    }
}
