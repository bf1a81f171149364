/*
 * Lays out a vertical, full-page video list and turns snapping into page-change callbacks. A
 * VideoPagerSnapHelper bound to the RecyclerView reports target snap positions, and idle scroll
 * states report the settled page. Both paths run onPageUnSelected, which restores the old page's
 * cover and calls the adapter's release, and then onPageSelected, which records the new position.
 * mCurPos is the shared current page, and a child attach listener limits scrolling to its
 * neighbours until the list settles. Results leave through IListPagerListener.
 */
package com.hihonor.feed.ui.littlevideo.pager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.ui.littlevideo.adapter.LittleVideoDetailAdapter
import com.hihonor.feed.ui.mixvideo.adapter.MixVideoAdapter
import com.hihonor.servicecore.utils.Logger

class VideoListLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout), IPagerSelectListener {
    /**
     * Turned off by slideSlowlyWithoutLettingGo when a page more than one away from mCurPos
     * attaches, and turned back on at every idle scroll state.
     */
    private var mIsScrollVerticallyEnabled = true
    private var mSnapHelper: VideoPagerSnapHelper? = null
    private var mVideoListRv: RecyclerView? = null
    /**
     * Position of the selected page. It is -1 until the first selection, and while it stays
     * negative curPos substitutes a fallback.
     */
    private var mCurPos = -1
    private var isDelete = false
    private var mListPagerListener: IListPagerListener? = null
    /**
     * Last child that left the window, used by curPos only while mCurPos is still negative.
     */
    private var lastDetachedView: View? = null

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        // Both the enable flag and the base check must pass, and the base allows vertical
        // scrolling for the orientation set in init.
        return mIsScrollVerticallyEnabled && super.canScrollVertically()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (mSnapHelper == null) {
            mSnapHelper = VideoPagerSnapHelper()
        }
        mVideoListRv = view
        // Attaching the helper each time the list attaches binds its snapping to this
        // RecyclerView.
        mSnapHelper!!.attachToRecyclerView(view)
        mVideoListRv!!.addOnChildAttachStateChangeListener(mAttachStateListener)
    }

    override fun onDetachedFromWindow(
        view: RecyclerView,
        recycler: RecyclerView.Recycler
    ) {
        super.onDetachedFromWindow(view, recycler)
        // Pairs with the add in onAttachedToWindow, so repeated attach cycles do not stack
        // listeners.
        mVideoListRv?.removeOnChildAttachStateChangeListener(mAttachStateListener)
    }

    private val curPos: Int
        private get() {
            // Falls back in order: mCurPos, then the last detached child's position, then 0. For
            // example, mCurPos -1 with a detached child at 3 gives 3.
            var currPosition = mCurPos
            if (currPosition < 0 && lastDetachedView != null) {
                currPosition = getPosition(lastDetachedView!!)
            }
            return if (currPosition < 0) 0 else currPosition
        }

    /**
     * 捕获布局过程中的异常并记录日志
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: java.lang.Exception) {
            Logger.e(TAG, e.message)
        }
    }

    private fun init() {
        // Orientation is forced to vertical regardless of the constructor argument.
        orientation = VERTICAL
        mSnapHelper = VideoPagerSnapHelper()
        mSnapHelper!!.setListener(this)
    }

    fun setScrollVerticallyEnabled(verticallyEnabled: Boolean) {
        mIsScrollVerticallyEnabled = verticallyEnabled
    }

    fun setCurPos(curPos: Int) {
        mCurPos = curPos
    }

    fun slideSlowlyWithoutLettingGo(pos: Int) {
        // Allows scrolling only while the given page is within one of mCurPos. With mCurPos 5,
        // pages 4 to 6 keep it on and page 7 turns it off until the next idle state. Initially
        // mCurPos is -1, so page 0 passes.
        mIsScrollVerticallyEnabled = pos <= mCurPos + 1 && pos >= mCurPos - 1
    }

    fun setListPagerListener(pagerListener: IListPagerListener) {
        mListPagerListener = pagerListener
    }

    private val mAttachStateListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Every newly attached page both gates scrolling and is reported to the pager
                // listener.
                val pos = getPosition(view)
                slideSlowlyWithoutLettingGo(pos)
                if (mListPagerListener != null) {
                    mListPagerListener!!.onNewPageAttachedToWindow(pos)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Remembered so curPos has a position to fall back on before any page is selected.
                lastDetachedView = view
            }
        }

    private fun onPageUnSelected(unSelectedPos: Int) {
        // Read before onPageSelected updates mCurPos, so this is the page being left.
        val curPosition = curPos
        Logger.d(
            TAG, "onPageUnSelected " + unSelectedPos + ",curPos " +
                    curPosition
        )
        // A different target means the user moved pages, so the old page gets its cover back and
        // the adapter's release runs before the new page is selected. Only the two adapter types
        // shown are handled here.
        if (curPosition != unSelectedPos) {
            val adapter = mVideoListRv?.adapter
            if (adapter is LittleVideoDetailAdapter) {
                adapter.showCover(curPosition)
                adapter.release()
            } else if (adapter is MixVideoAdapter) {
                adapter.showCover(curPosition)
                adapter.release()
            }
        }
        if (mListPagerListener == null) {
            return
        }
        // The same position means the list came back to the current page, so it is reported as
        // dragging rather than as a release.
        if (curPosition != unSelectedPos) {
            mListPagerListener!!.onPageReleased(
                curPosition, unSelectedPos,
                findViewByPosition(curPosition)
            )
        } else {
            mListPagerListener!!.onPageDragging(unSelectedPos)
        }
    }

    override fun onPageSelected(selectedPos: Int, view: View) {
        // Captured before mCurPos changes, so the listener receives both the previous and the new
        // position.
        val curPos = curPos
        // Repeated reports for the same page, which both the snap and idle paths send, are dropped
        // unless isDelete forces a fresh selection.
        if (mCurPos == selectedPos && !isDelete) {
            return
        }
        mCurPos = selectedPos
        isDelete = false

        if (mListPagerListener != null) {
            mListPagerListener!!.onPageSelected(curPos, selectedPos, view)
        }
    }

    override fun onTargetSnapPositionFind(targetSnapPos: Int) {
        // Size stays 0 for any other adapter type, so every position fails the bounds check below.
        var size = 0
        val adapter = mVideoListRv?.adapter
        if (adapter is LittleVideoDetailAdapter) {
            size = adapter.currentList.size
        } else if (adapter is MixVideoAdapter) {
            size = adapter.currentList.size
        }
        Logger.d(
            TAG, "onTargetSnapPositionFind " + targetSnapPos + ",size "
                    + size
        )
        if (targetSnapPos >= size || targetSnapPos < 0) {
            return
        }
        onPageUnSelected(targetSnapPos)
        // The target may not be laid out yet. In that case only the unselection runs, and
        // selection waits for the idle state.
        val view = findViewByPosition(targetSnapPos)
        if (view != null) {
            onPageSelected(targetSnapPos, view)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        // The snapped view decides the page. With no helper or no snapped view, pos is -1 and idle
        // handling stops after scrolling is re-enabled.
        val view =
            if (mSnapHelper == null) null else mSnapHelper!!.findSnapView(this)
        val pos = if (view == null) -1 else getPosition(view)
        Logger.d(
            TAG, "onScrollStateChanged " + state + ",pos " + pos
                    )
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> if (mListPagerListener != null) {
                mListPagerListener!!.onDragging()
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Re-enabled first, so a limit set by slideSlowlyWithoutLettingGo is lifted even
                // when no page is found.
                mIsScrollVerticallyEnabled = true
                if (pos == RecyclerView.NO_POSITION) {
                    return
                }
                onPageUnSelected(pos)
                if (view != null) {
                    onPageSelected(pos, view)
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> if (mListPagerListener != null) {
                mListPagerListener!!.onSettling()
            }
            else -> {}
        }
    }

    companion object {
        const val TAG = "VideoListLayoutManager"
        const val INVALID_POSITION = -1
    }

    /**
     * Runs after the property initializers above, so the snap helper and its listener exist before
     * any attach.
     */
    init {
        init()
    }
}
