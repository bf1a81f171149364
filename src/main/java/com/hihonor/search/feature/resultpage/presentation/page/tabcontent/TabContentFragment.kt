/*
 * Base class for the result-page tabs: it keeps each tab's Query in the fragment arguments and
 * decides when to run it. onNewQuery stores the query with setQuery, then either submits it at
 * once or sets needResumeNewQuery so the next onResume submits it. That resume is skipped for the
 * general tab when the current word intercepts back press. getQuery reads the stored query back,
 * or builds a fresh one from the tracker's session, search and trace ids. A subclass that enables
 * nested scrolling has its view linked to the nearest NestedParentRecyclerView ancestor once the
 * view is attached.
 */
package com.hihonor.search.feature.resultpage.presentation.page.tabcontent

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.doOnAttach
import androidx.fragment.app.activityViewModels
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import unnamed.QueryListener
import unnamed.ResultTabPage
import unnamed.ResultViewModel
import unnamed.TrackReporter

abstract class TabContentFragment(
    @LayoutRes contentLayoutId: Int? = null
) : HomeFragmentAnimWrapper(contentLayoutId), ResultTabPage, QueryListener {

    open fun isNestedParentEnabled(): Boolean = false

    /**
     * Shared with the host activity, so every tab reads the same general-tab flag and current
     * word.
     */
    protected val searchViewModel: ResultViewModel by activityViewModels()

    abstract fun getTabType(): Long

    /**
     * Set by onNewQuery while the fragment is not resumed, so one pending query waits for the next
     * resume.
     */
    var needResumeNewQuery: Boolean = false

    override fun onResume() {
        super.onResume()
        LogUtils.i(
            TAG,
            "onResume, needResumeNewQuery:$needResumeNewQuery, " +
                "isGeneral:${searchViewModel.isGeneral()}, " +
                "interceptBack:${searchViewModel.currentWord?.isInterceptBackPress}, " +
                "query:${getQuery()}"
        )
        if (needResumeNewQuery) {
            // Cleared before the early return, so a query skipped here is dropped, not retried on
            // a later resume.
            needResumeNewQuery = false
            // 综合页且拦截返回时，不重新加载
            if (searchViewModel.isGeneral() && searchViewModel.currentWord?.isInterceptBackPress == true) {
                return
            }
            submitQuery(getQuery())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 嵌套滚动，设置Pager
        if (isNestedParentEnabled()) {
            // The ancestor walk needs the window hierarchy, so a detached view defers it with
            // doOnAttach.
            if (view.isAttachedToWindow) {
                setupNestedParent(view)
            } else {
                view.doOnAttach {
                    setupNestedParent(view)
                }
            }
        }
    }

    fun setupNestedParent(view: View) {
        // child always holds the ancestor directly below viewParent, so the recycler view gets its
        // own direct child: for view -> container -> NestedParentRecyclerView it receives
        // container. With no such ancestor the loop reaches the root and sets nothing.
        var child = view
        var viewParent = view.parent as? View
        // 向上查找外部的NestedParentRecyclerView，找到才嵌套，传入其直接子View
        while (viewParent != null) {
            if (viewParent is NestedParentRecyclerView) {
                viewParent.setChildPagerContainer(child)
                break
            }
            child = viewParent
            viewParent = viewParent.parent as? View
        }
    }

    fun getQuery(): Query {
        var query = arguments?.getParcelable<Query>("Query")
        // The fallback query is not written into the arguments, so each call without a stored
        // query builds a new one from the tracker's current ids.
        if (query == null) {
            val tracker = TrackReporter.tracker
            query = Query(BReqTrack(tracker.sessionId, tracker.searchId, tracker.traceId))
        }
        return query
    }

    /**
     * The query goes into the arguments; a resumed tab runs it now, any other tab on its next
     * resume (needResumeNewQuery).
     */
    override fun onNewQuery(query: Query) {
        setQuery(query)
        if (isResumed) {
            submitQuery(query)
        } else {
            needResumeNewQuery = true
        }
    }

    fun setQuery(query: Query) {
        // Creates arguments when the fragment was built without a Bundle; a query already stored
        // under "Query" is overwritten.
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putParcelable("Query", query)
    }

    companion object {
        private const val TAG = "TabContentFragment"
    }
}
