/*
 * Linear layout manager that keeps layout failures from crashing the list and stops the nested
 * list from scrolling itself when a web page inside a card has focus, using findLeafView to locate
 * that page.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.utils.LogUtils
import androidx.core.view.children

open class SearchLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Any Throwable during layout is logged and dropped, so a pass may leave children partly
        // laid out instead of crashing.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            LogUtils.e("SearchLinearLayoutManager", e)
        }
    }

    override fun requestChildRectangleOnScreen(
        parent: androidx.recyclerview.widget.RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        if (parent is NestedParentRecyclerView) { // 卡片内的网页获得焦点时，不走系统的滚动逻辑
            val leafView = findLeafView(child)
            // Returning false declines the scroll, so a focused web page keeps its place; only the
            // first WebView found is checked.
            if (leafView != null && leafView.isFocused) {
                LogUtils.i("SearchLinearLayoutManager", "oldRect=$rect")
                return false
            }
        }
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
    }

    companion object {
        @JvmStatic
        fun findLeafView(view: View?): View? {
            if (view is WebView) {
                return view
            }
            if (view is ViewGroup) {
                for (child in view.children) {
                    val leafView = findLeafView(child)
                    if (leafView != null) {
                        return leafView
                    }
                }
            }
            return null
        }
    }
}
