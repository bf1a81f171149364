/*
 * Holds a nested recycler view and a position, and scrolls the view to that position each time it
 * is invoked as a Unit-returning function.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.webview.base.nested.NestSNewsRecyclerView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 将列表滚动到指定位置
 */
internal class NewsDetailActivityUpdateData111(private val view: NestSNewsRecyclerView, private val position: Int) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        view.scrollToPosition(position)
    }
}
