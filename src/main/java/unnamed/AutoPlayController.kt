/*
 * Decides which video card in a staggered-grid feed plays. Each autoPlay pass works out the
 * visible position range and refills pendingHolders with visible holders of item type 2 or 5 whose
 * player container is at least half on screen. It then does one of three things: it keeps the
 * current holder, moves playback to a new holder that shows the same feed and carries the play
 * position over, or stops the current player and starts the first eligible holder. pendingHolders,
 * currentPlayer and playError are shared by every pass. The player views are created lazily once
 * and reused.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.Job

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView
import com.hihonor.search.utils.LogUtils
import kotlin.ranges.IntRange

object AutoPlayController {

    /**
     * Filled in layout-position order, so its first element is the fallback holder to play.
     */
    val pendingHolders = ArrayList<FeedCardClickHandler>()

    // Holder whose video is currently playing
    var currentPlayer: FeedCardClickHandler? = null

    // Set after a playback failure; auto play stops while it is true
    var playError = false

    var job: Job? = null

    /**
     * The shared video views, each made once and moved into whichever card plays: the result feed's
     * player (primary, BaseVideoViewHolder) and the home feed's (tertiary / quaternary,
     * HomeFeedItemHolder2); secondary is a spare of the same kind.
     */
    val primaryViewLazy: Lazy<PlayerView> = lazy { PlayerView(AppContextHolder2.getAppContext()) }
    val secondaryViewLazy: Lazy<PlayerView> = lazy { PlayerView(AppContextHolder2.getAppContext()) }
    val quaternaryViewLazy: Lazy<PlayerView> = lazy { PlayerView(AppContextHolder2.getAppContext()) }
    val tertiaryViewLazy: Lazy<View> = lazy { quaternaryViewLazy.value }

    /** The result feed's player view (the primary view). */
    val playerView: PlayerView
        get() = primaryViewLazy.value

    fun getPrimaryView(): View = primaryViewLazy.value
    fun getTertiaryView(): View = tertiaryViewLazy.value

    var lastFeedLog = ""

    internal fun autoPlay(context: Context, rvFeeds: LoadMoreRecyclerView, isPlayFirst: Boolean, isScrolling: Boolean) {
        LogUtils.i("AutoPlayTool", "into autoPlay $lastFeedLog")
        try {
            if (playError) {
                LogUtils.i("AutoPlayTool", "playError,stop play")
                return
            }

            // findVisibleRange casts the layout manager to StaggeredGridLayoutManager, so any
            // other manager throws here; the catch below then stops playback.
            val (minPos, maxPos) = findVisibleRange(rvFeeds)

            LogUtils.i("AutoPlayTool", "minPos $minPos,maxPos $maxPos,last feed=${(currentPlayer?.data as ResultFeed?)?.businessId},isPlayFirst=$isPlayFirst")

            // Holders of the previous pass; pendingHolders is refilled with the visible ones
            val oldList = pendingHolders.toMutableList()
            pendingHolders.clear()

            var first: FeedCardClickHandler? = null
            val listStr = StringBuilder("[")

            for (i in minPos..maxPos) {
                val vh = rvFeeds.findViewHolderForLayoutPosition(i) as? FeedCardClickHandler
                // The player container is found by id in each holder; a holder without one fails
                // isVisibleEnough and is skipped.
                if (vh != null && (vh.itemViewType == 2 || vh.itemViewType == 5) && isVisibleEnough(vh.itemView.findViewById<FrameLayout>(R.id.flPlayerContainer))) {
                    // Matches by equal data, not by holder instance, so a different holder showing
                    // the current feed is found; isPlayFirst disables the match and forces a
                    // restart from the first eligible holder.
                    if (first == null && vh.data == currentPlayer?.data as ResultFeed? && !isPlayFirst) {
                        LogUtils.i("AutoPlayTool", "include：$i ," + vh.logInfo())
                        first = vh
                    }
                    pendingHolders.add(vh)
                    listStr.append(i).append("_").append(vh.logInfo()).append(",")
                }
            }

            listStr.append("]")
            LogUtils.i("AutoPlayTool", "list size=${pendingHolders.size},list=$listStr")

            // With nothing eligible on screen, every holder from the previous pass is stopped, but
            // currentPlayer keeps its reference.
            if (pendingHolders.size == 0) {
                for (holder in oldList) {
                    holder.stop("autoPlay newList is empty")
                }
                oldList.clear()
                return
            }

            oldList.clear()
            // The holder showing the current feed is still visible
            if (first != null && currentPlayer != null) {
                // Same instance: refresh if already playing, otherwise resume it.
                if (currentPlayer === first) {
                    if (currentPlayer?.playerView?.player?.isPlaying == true) {
                        currentPlayer?.refreshPlay()
                    } else {
                        LogUtils.i("AutoPlayTool", "keeping play")
                        currentPlayer?.play(context, true)
                    }
                    return
                }

                // rebind viewholder
                stopPlayback("rebind viewholder", clear = false)
                first.playPosition = currentPlayer?.playPosition ?: 0L
                currentPlayer = first
                first.play(context, isScrolling)
                return
            }

            // Play new video
            stopPlayback("play new", clear = false)

            // Play first
            val firstVH = pendingHolders.firstOrNull()
            if (firstVH != null) {
                firstVH.play(context, isScrolling)
                currentPlayer = firstVH
            }
        } catch (exception: Exception) {
            LogUtils.e("AutoPlayTool", exception.message ?: "Exception")
            stopPlayback("Exception", clear = false)
        }
    }

    // Visible height as a percentage of the measured height, or -1
    fun visiblePercent(view: ViewGroup?): Int {
        if (view == null) return -1
        val bounds = android.graphics.Rect()
        val isVisible = view.getLocalVisibleRect(bounds)

        val visibleHeight = bounds.height()
        val totalHeight = view.measuredHeight.takeIf { it > 0 } ?: return -1
        return if (isVisible) (visibleHeight * 100 / totalHeight) else -1
    }

    // At least 50% visible
    fun isVisibleEnough(view: FrameLayout?): Boolean {
        if (view == null) return false
        val bounds = android.graphics.Rect()
        val isVisible = view.getLocalVisibleRect(bounds)
        // Needs a local visible rect, VISIBLE state and a visible share of at least 50 percent,
        // e.g. 200 of 400 passes.
        return isVisible && view.visibility == View.VISIBLE && visiblePercent(view) >= 50
    }

    // First and last visible positions of the staggered grid
    internal fun findVisibleRange(rvFeeds: LoadMoreRecyclerView): IntArray {
        val dataSet = rvFeeds.layoutManager as StaggeredGridLayoutManager
        val first = IntArray(dataSet.spanCount)
        val last = IntArray(dataSet.spanCount)
        dataSet.findFirstVisibleItemPositions(first)
        dataSet.findLastVisibleItemPositions(last)
        // Smallest first position and largest last position across all spans, e.g. firsts [3, 4]
        // and lasts [7, 8] give 3..8.
        val firstVisible = first.minOrNull() ?: 0
        val lastVisible = last.maxOrNull() ?: 0

        LogUtils.i("AutoPlayTool", "findVisibleViews：$firstVisible $lastVisible")
        // Only the first position is changed from -1 to 0; a last of -1 makes the autoPlay loop
        // run zero times.
        return intArrayOf(if (firstVisible == -1) 0 else firstVisible, lastVisible)
    }

    /**
     * With clear false the reference is kept so a later pass can still match its data; every call
     * in this file passes false.
     */
    fun stopPlayback(from: String, clear: Boolean) {
        currentPlayer?.stop(from)
        if (clear) currentPlayer = null
    }

    // Visible position range for staggered grid or linear layout managers
    @JvmStatic
    fun buildVisibleRange(lm: RecyclerView.LayoutManager?): IntRange? = when (lm) {
        is StaggeredGridLayoutManager -> {
            val first = IntArray(lm.spanCount).also { lm.findFirstVisibleItemPositions(it) }
            val last  = IntArray(lm.spanCount).also  { lm.findLastVisibleItemPositions(it) }
            val firstVisible = first.minOrNull() ?: 0
            val lastVisible = last.maxOrNull() ?: 0
            (if (firstVisible != -1) firstVisible else 0)..lastVisible
        }
        is LinearLayoutManager ->
            lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()
        else -> null
    }
}
