/*
 * Republishes a host fragment's lifecycle with one correction: while the host is RESUMED, this
 * owner reports RESUMED only if the fragment is marked showing, and otherwise CREATED. Each host
 * event recomputes the state through ensureLifeState. So do dispatchFragmentShowing and
 * updateHostLifecycleOwner.
 */
package com.hihonor.feed.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.hihonor.servicecore.utils.LogUtils

/**
 * Fragment页面，矫正生命周期
 */
class FragmentCorrectedLifecycleOwner(
    private var fragmentLifecycleOwner: LifecycleOwner,
    private var fragmentShowing: Boolean
) : LifecycleOwner {

    /**
     * Declared before the init block so that it exists when addObserver replays the host's past
     * events into ensureLifeState.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    /**
     * The event is ignored, so the host's currentState alone decides the result.
     */
    private val mFragmentLifecycleObserver by lazy {
        LifecycleEventObserver { _, _ ->
            ensureLifeState()
        }
    }

    init {
        fragmentLifecycleOwner.lifecycle
            .addObserver(mFragmentLifecycleObserver)
    }

    private fun ensureLifeState() {
        val currentState = fragmentLifecycleOwner.lifecycle.currentState
        // Example: a RESUMED host with fragmentShowing false gives CREATED, so this owner's
        // observers receive ON_PAUSE and ON_STOP. Any other host state is copied unchanged.
        if (currentState == Lifecycle.State.RESUMED) {
            mLifecycleRegistry.currentState =
                if (fragmentShowing) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
        } else {
            mLifecycleRegistry.currentState = currentState
        }
    }

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    fun dispatchFragmentShowing(fragmentShowing: Boolean) {
        this.fragmentShowing = fragmentShowing
        ensureLifeState()
    }

    fun updateHostLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        LogUtils.d("FragmentCorrectedLifecycleOwner updateHostLifecycleOwner")
        fragmentLifecycleOwner.lifecycle
            .removeObserver(mFragmentLifecycleObserver)
        fragmentLifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle
            .addObserver(mFragmentLifecycleObserver)
        // Resyncs even if the new host replays no event. The showing flag carries over from the
        // old host.
        ensureLifeState()
    }
}
