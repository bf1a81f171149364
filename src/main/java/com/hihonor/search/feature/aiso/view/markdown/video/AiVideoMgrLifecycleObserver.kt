/*
 * Drives ExposureManager2's video holders from an Android lifecycle. Every callback first calls
 * flushPending, and pause, stop and destroy also cancel the manager's job before touching any
 * holder. Pause affects at most one holder, while stop halts every holder and dispatches "stop"
 * without forcing it. Destroy releases all holders and dispatches "destroy" immediately, then
 * unhooks this observer and the voice-focus listener.
 */
package com.hihonor.search.feature.aiso.view.markdown.video

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hihonor.search.liveeventbus.LiveEventBus
import unnamed.ExposureManager2
import unnamed.TtsFocusRequest

class AiVideoMgrLifecycleObserver(
    val manager: ExposureManager2
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        manager.flushPending()
        manager.onResumed("resume")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        manager.flushPending()
        manager.job?.cancel()

        // Holders are released before the list is cleared, so no entry is dropped while it still
        // holds a player.
        manager.videoEntries.forEach { it.viewHolder.release() }
        manager.videoEntries.clear()

        manager.dispatch("destroy", immediate = true)
        // This removes the observer from manager.owner's lifecycle, not from the owner passed in,
        // and must happen before that field is nulled.
        manager.owner?.lifecycle?.removeObserver(this)
        manager.owner = null

        LiveEventBus
            .get("hn_search_voice_focus", TtsFocusRequest::class.java)
            .removeObserver(manager.voiceFocusObserver)
    }

    override fun onPause(owner: LifecycleOwner) {
        manager.flushPending()
        manager.job?.cancel()
        // Pause the first holder that is currently playing (state 1, which startPlayback writes)
        manager.videoEntries.firstOrNull { it.viewHolder.isPausedState() }
            ?.viewHolder?.pausePlayback(4, "doPauseByLifecyclePause")
    }

    override fun onStop(owner: LifecycleOwner) {
        manager.flushPending()
        manager.job?.cancel()
        manager.videoEntries.forEach { it.viewHolder.stopPlayback(7, "doStopByLifecycle") }
        manager.dispatch("stop", immediate = false)
    }
}
