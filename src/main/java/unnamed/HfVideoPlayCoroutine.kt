/*
 * After a delay, rescans the visible RecyclerView rows to rebuild the presenter's list of playable
 * video holders and decide which one plays. hfVideoPlayCoroutine gets the visible range from
 * AutoPlayController and refills presenter.videoHolders in place. It then does one of three
 * things: resumes the current holder, moves playback to another holder showing the same feed, or
 * hands the choice to presenter.playNewVideo. HfVideoPlayCoroutine stores the same arguments and
 * forwards them from a suspend lambda that takes a CoroutineScope.
 */
package unnamed

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

suspend fun hfVideoPlayCoroutine(
    delay: Long,
    recyclerView: RecyclerView?,
    itemPosition: Int,
    presenter: VideoPlaybackPresenter,
    playFromStartIndex: Boolean,
    playFlag: Boolean
) {
    // The delay runs before any check, so a null recyclerView still waits the full time before
    // returning.
    delay(delay)
    val targetView = recyclerView ?: return
    // A pending auto play aborts the whole pass, leaving videoHolders and the current playback
    // untouched.
    if (presenter.autoPlayPending) {
        LogUtils.i("HfVideoPresenter", "onVideoPlay playError,stop play")
        return
    }
    try {
        val layoutManager = targetView.layoutManager ?: return
        // With no visible range the pass ends before the holder list is touched.
        val pair = AutoPlayController.buildVisibleRange(layoutManager) ?: return
        LogUtils.i("HfVideoPresenter", "onVideoPlay playFromStartIndex:$playFromStartIndex, range:$pair")
        @Suppress("UNCHECKED_CAST")
        val videoHolders = presenter.videoHolders as ArrayList<HomeFeedItemHolder2>
        // The old holders are copied before the clear so they can still be released if the rescan
        // finds none.
        val previousHolders = videoHolders.toMutableList()
        // Cleared in place, so the presenter keeps the same list object, now refilled.
        videoHolders.clear()
        val stringBuilder = StringBuilder("[")
        val playingHolder: HomeFeedItemHolder2?
        if (pair.first > pair.last) {
            playingHolder = null
        } else {
            var foundHolder: HomeFeedItemHolder2? = null
            var firstVisibleIndex = pair.first
            // Walks every layout position from first to last inclusive; a range of 2 to 4 checks
            // 2, 3 and 4, then breaks after 4.
            while (true) {
                val holder = targetView.findViewHolderForLayoutPosition(firstVisibleIndex)
                // A position without a bound holder yields null, which fails the type check and is
                // skipped.
                if (holder is HomeFeedItemHolder2 &&
                    (holder.itemViewType == 105 || holder.itemViewType == 108) &&
                    AutoPlayController.isVisibleEnough(holder.itemView.findViewById<FrameLayout?>(R.id.flPlayerContainer))
                ) {
                    // keep the holder that already shows the currently playing feed
                    if (foundHolder == null && holder.feed == presenter.currentVideoHolder?.feed && !playFromStartIndex) {
                        // Only the first match is taken, and only when playFromStartIndex is
                        // false; otherwise playingHolder stays null.
                        LogUtils.i("HfVideoPresenter", "onVideoPlay hasPlayingVideo position:$firstVisibleIndex, title:${holder.getCardTitle()}")
                        foundHolder = holder
                    }
                    // Every qualifying holder is added in layout order, including the one matched
                    // above.
                    videoHolders.add(holder)
                    stringBuilder.append(firstVisibleIndex).append("_").append(holder.getCardTitle()).append(",")
                }
                if (firstVisibleIndex == pair.last) {
                    break
                }
                firstVisibleIndex++
            }
            playingHolder = foundHolder
        }
        LogUtils.i("HfVideoPresenter", "onVideoPlay list size=${videoHolders.size},list=${stringBuilder}]")
        // When no visible holder qualifies, each previous holder's video is released and the
        // presenter's list stays empty.
        if (videoHolders.size == 0) {
            for (element in previousHolders) {
                element.releaseVideo("onVideoPlay newList is empty")
            }
            previousHolders.clear()
            return
        }
        // When holders were found, the old ones are not released here; clearing drops only the
        // local copy.
        previousHolders.clear()
        val currentHolder = presenter.currentVideoHolder
        // If either holder is null, control falls through to playNewVideo.
        if (playingHolder != null && currentHolder != null) {
            // Same object: a player that is already playing only has its cover hidden, otherwise
            // playVideo restarts it with true.
            if (currentHolder === playingHolder) {
                val player = currentHolder.playerView.player
                if (player != null && player.isPlaying) {
                    presenter.currentVideoHolder?.hideCover()
                } else {
                    LogUtils.i("HfVideoPresenter", "onVideoPlay keeping play")
                    presenter.currentVideoHolder?.playVideo(targetView.context, true)
                }
            } else {
                // A different holder shows the same feed, so the old one is stopped and its
                // playback position, or 0 if no current holder remains, is carried to the new one.
                presenter.stopCurrentVideo("onVideoPlay rebind viewholder", false)
                val currentVideoHolder = presenter.currentVideoHolder
                playingHolder.playbackPosition = currentVideoHolder?.playbackPosition ?: 0L
                presenter.currentVideoHolder = playingHolder
                playingHolder.playVideo(targetView.context, playFlag)
            }
            return
        }
        // No holder to keep, so the presenter picks and starts a video with playFlag.
        presenter.playNewVideo(targetView.context, playFlag)
    } catch (e: Exception) {
        e.message
        // After an exception, videoHolders may hold only the holders added before the failure.
        presenter.stopCurrentVideo("onVideoPlayException", false)
    }
}

/**
 * The task form VideoPlaybackPresenter.scheduleAutoPlay hands to CoroutineLauncher.launch (with the
 * decompiled trailing continuation, unused): it runs [hfVideoPlayCoroutine] with the same arguments.
 */
class HfVideoPlayCoroutine(
    private val delay: Long,
    private val recyclerView: RecyclerView?,
    private val itemPosition: Int,
    private val presenter: VideoPlaybackPresenter,
    private val playFromStartIndex: Boolean,
    private val playFlag: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is not used; only the stored arguments reach hfVideoPlayCoroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        hfVideoPlayCoroutine(delay, recyclerView, itemPosition, presenter, playFromStartIndex, playFlag)
}
