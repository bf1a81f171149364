/*
 * Runs registered Runnables when the owner's lifecycle emits their event. The constructor
 * subscribes to the owner's lifecycle, and callers fill actions. On a matching event, each
 * runnable runs in order, and any exception is logged and swallowed so the rest still run.
 * ON_DESTROY also unsubscribes and clears.
 */
package com.hihonor.search.feature.mainpage.presentation.page.home.video

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hihonor.search.utils.LogUtils

/**
 * 生命周期事件
 */
internal class LifecycleEvent(owner: LifecycleOwner) : LifecycleEventObserver {

    /**
     * Each event maps to a single list, and putting a second list for the same event replaces the
     * first.
     */
    val actions = ArrayMap<Lifecycle.Event, List<Runnable>>()

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        actions.forEach {
            if (event == it.key) {
                it.value.forEach { runnable ->
                    runCatching { runnable.run() }.onFailure { t -> LogUtils.e(TAG, t.message) }
                }
                //手动实现只被调用一次
                if (Lifecycle.Event.ON_DESTROY == event) {
                    source.lifecycle.removeObserver(this)
                    // Clearing drops the runnables' references after destroy.
                    actions.clear()
                }
                // Keys are unique, so at most one entry matches. Returning here also stops
                // iterating a map that may just have been cleared.
                return
            }
        }
    }

    companion object {
        private const val TAG = "LifecycleEvent"
    }
}
