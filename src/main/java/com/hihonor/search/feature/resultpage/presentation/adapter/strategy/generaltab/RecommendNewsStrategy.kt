/*
 * Builds each row as a bare vertical RecyclerView made in code, with no layout file. Every bind
 * gives that list a fresh adapter, sized to the news found in the item.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.data.entity.RecommendNews
import unnamed.RecommendNewsAdapter
import unnamed.RecommendNewsData

/**
 * The general tab's recommended-news floor (RecommendNewsData): its news fill a vertical list
 * through RecommendNewsAdapter.
 */
class RecommendNewsStrategy : Strategy<RecommendNewsData, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val list = RecyclerView(parent.context)
        // Full width and wrap-content height, so the floor is only as tall as its news rows.
        list.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        list.layoutManager = LinearLayoutManager(parent.context)
        return object : RecyclerView.ViewHolder(list) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: RecommendNewsData, position: Int) {
        val list = holder.itemView as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val news = item.data.filterIsInstance<RecommendNews>()
        // A new adapter on each bind, so a recycled row never keeps an earlier item's news; its
        // count is the filtered size, e.g. 3 when two of five entries are not RecommendNews.
        val adapter = RecommendNewsAdapter(list.context, news.size)
        list.adapter = adapter
        adapter.submitList(news)
    }
}
