package unnamed

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hihonor.search.feature.aiso.data.model.VideoItem
import com.hihonor.search.feature.aiso.view.markdown.video.AiVideoMgrLifecycleObserver
import com.hihonor.search.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import com.hihonor.search.utils.LogUtils

/**
 * The AI answer page's video manager (callers also name it AiVideoMgr and DefaultNoticeManager):
 * keeps one holder per video, lets one play at a time, follows the owner's lifecycle and voice
 * focus, and logs what happens to the videos.
 */
class ExposureManager2(val context: Context, owner: LifecycleOwner?) : NoticeManager {

    class Entry(val data: AiVideoData, val viewHolder: AiVideoHolder)

    val videoEntries: MutableList<Entry> = mutableListOf()
    var owner: LifecycleOwner? = owner
    var job: Job? = null
    private val pending: MutableList<String> = mutableListOf()
    private val exposure: MutableMap<String, Boolean> = mutableMapOf()
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private val focusListener = AudioFocusListener(this, 0)

    /** Speech that starts pauses the videos, as a loss of audio focus does. */
    val voiceFocusObserver: Observer<TtsFocusRequest> = Observer { request ->
        updateExposure("tts", request.isPlay)
        if (request.isPlay) pause("tts", false)
    }

    init {
        owner?.lifecycle?.addObserver(AiVideoMgrLifecycleObserver(this))
        LiveEventBus.get("hn_search_voice_focus", TtsFocusRequest::class.java)
            .observeForever(voiceFocusObserver)
    }

    /** Binds data to the holder of [view] (or of [parent] when there is no child view yet). */
    fun attachVideo(view: View?, parent: ViewGroup, data: AiVideoData, item: VideoItem?) {
        val itemView = view ?: parent
        val entry = videoEntries.firstOrNull { it.viewHolder.itemView === itemView }
            ?: Entry(data, AiVideoHolder(itemView, this)).also { videoEntries.add(it) }
        if (entry.data != data) {
            videoEntries[videoEntries.indexOf(entry)] = Entry(data, entry.viewHolder)
        }
        entry.viewHolder.bind(data, item)
    }

    /** Runs the dispatches queued with immediate = false. */
    fun flushPending() {
        val names = pending.toList()
        pending.clear()
        names.forEach { logAction(it) }
    }

    fun dispatch(name: String, immediate: Boolean) {
        if (immediate) logAction(name) else pending.add(name)
    }

    fun onResumed(reason: String) = dispatch(reason, true)

    fun onDetached(reason: String) = dispatch(reason, false)

    /** Plays started so far; each start gets the next number, which the holder logs. */
    private var playCount = 0

    /** Gives the holder audio focus and pauses the others before it plays; returns the start's number. */
    fun attach(holder: AiVideoHolder): Int {
        audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        videoEntries.filter { it.viewHolder !== holder && it.viewHolder.isPausedState() }
            .forEach { it.viewHolder.pausePlayback(3, "doPauseByOther") }
        return ++playCount
    }

    fun resolveRetryCount(holder: AiVideoHolder): Int = attach(holder)

    fun muteVoice(holder: AiVideoHolder, reason: String) {
        holder.setVoiceMute(reason, true)
        audioManager?.abandonAudioFocus(focusListener)
    }

    fun unmuteVoice(holder: AiVideoHolder, reason: String) {
        attach(holder)
        holder.setVoiceMute(reason, false)
    }

    fun report(reason: String) {
        audioManager?.abandonAudioFocus(focusListener)
        dispatch(reason, true)
    }

    /** Pauses the playing holders; [immediate] decides whether the dispatch waits for the next flush. */
    fun pause(reason: String, immediate: Boolean) {
        videoEntries.filter { it.viewHolder.isPausedState() }
            .forEach { it.viewHolder.pausePlayback(4, "doPauseBy_$reason") }
        dispatch(reason, immediate)
    }

    fun updateExposure(key: String, visible: Boolean) {
        exposure[key] = visible
    }

    fun reportPaused(holder: AiVideoHolder, reason: String) = dispatch("paused $reason", true)

    fun reportPlaying(holder: AiVideoHolder, reason: String) {
        attach(holder)
        dispatch("playing $reason", true)
    }

    fun logAction(action: String) {
        LogUtils.i("AiVideoMgr", action)
    }

    companion object {
        @JvmStatic
        fun onAttached(manager: ExposureManager2, reason: String) = manager.dispatch(reason, true)
    }
}
