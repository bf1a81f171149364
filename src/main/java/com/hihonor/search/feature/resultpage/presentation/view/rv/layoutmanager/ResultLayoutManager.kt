/*
 * Provides a vertical-list layout manager for the result list that refuses child-driven scrolling
 * and keeps layout failures from propagating.
 */
package com.hihonor.search.feature.resultpage.presentation.view.rv.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.utils.LogUtils

class ResultLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    // Children never get to scroll the list to bring themselves on screen.
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Any exception from the standard layout pass is logged and swallowed. That layout pass is
        // then left incomplete rather than crashing the host.
        runCatching {
            super.onLayoutChildren(recycler, state)
        }.onFailure {
            LogUtils.e("ResultLayoutManager", it)
        }
    }


}
