/*
 * Shows a vertical RecyclerView backed by WebDisableAdapter. Each lifecycle override calls super
 * and then hands the event to the NBS fragment tracking helpers.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.WebDisableAdapter

@NBSInstrumented
class WebDisableFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every return path must call fragmentOnCreateViewEnd to close this begin call.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // If the inflated root is not a RecyclerView, an empty View is returned instead, and the
        // session is still ended.
        val nestRoot = inflater.inflate(
            R.layout.fragment_nestrecycler,
            container,
            false
        ) as? RecyclerView ?: return View(inflater.context).also {
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
        }
        nestRoot.layoutManager = LinearLayoutManager(nestRoot.context)
        // A null item animator turns off item change animations.
        nestRoot.itemAnimator = null
        // Each creation of the view builds a new adapter.
        nestRoot.adapter = WebDisableAdapter()
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return nestRoot
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        LogUtils.i("WebDisableFragment", "onResume")
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, so the tracker receives the view once it is created.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
