/*
 * Forwards the pause, view-creation, hidden-change and user-visible-hint callbacks to
 * FragmentTrackHelper after the superclass call, so subclasses that call super get tracking
 * without their own code. fragmentTag, exposureDuration and exposure are defaults that subclasses
 * may override or set.
 */
package com.hihonor.feed.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.LinkedHashMap

abstract class BaseFragment : Fragment() {
    open val fragmentTag = ""
    var exposureDuration = 0L

    @NBSInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @NBSInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @NBSInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Empty by default; subclasses that report exposure events override it.
     */
    open fun exposure(eventMap: LinkedHashMap<String, String>) {

    }
}
