package com.hihonor.feed.webview.base.nested

import android.content.Context
import android.util.AttributeSet
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.track.TopTab

/**
 * The related-news list under the article of a news detail page, with its paging footer.
 */
class NestSNewsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedBaseRecyclerView(context, attrs) {

    fun scrollToTop() {
        scrollToPosition(0)
    }

    /** This page is in; the footer goes back to waiting for the next one. */
    fun loadMoreComplete() {
        updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
    }

    /** Nothing more to load: the footer goes away. */
    fun loadMoreEnd() {
        (adapter as? BaseAdapter<*>)?.removeMoreFooter()
    }

    fun setTopTab(tab: TopTab?) {
        topTab = tab
    }
}
