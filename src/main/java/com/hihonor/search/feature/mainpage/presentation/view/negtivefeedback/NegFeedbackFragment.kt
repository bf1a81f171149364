/*
 * Shows a negative-feedback popup next to a snapshot of an anchor view and removes it again.
 * onResume builds the overlay: it blocks touches on the home list, hides the anchor, and draws a
 * bitmap of it at the same screen spot inside a frame covering the home RecyclerView's content
 * area. It then opens the popup below or above that snapshot, whichever side has more room. A
 * touch-up on the popup, any configState emission or a failure removes the fragment, restores the
 * anchor and unblocks the list. onPause dismisses the popup, so it is rebuilt on each resume.
 */
package com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.hihonor.search.feature.mainpage.presentation.base.BaseFragment
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.hwimageview.widget.HwImageView
import unnamed.AnchorInfo
import unnamed.HomeViewModel2
import unnamed.ScreenUtils
import unnamed.FeedbackInfo
import unnamed.DeviceHelperDelegate
import unnamed.NegFeedbackBinding
import unnamed.StatusBarUtils

@SuppressLint("ClickableViewAccessibility")
class NegFeedbackFragment : BaseFragment(null) {
    private companion object {
        private const val TAG = "NegFeedbackFragment"
        const val DEFAULT_CODE = 0
        /**
         * The popup is marked as not needing the input method, so it is placed without regard to
         * the keyboard. The result may be null, so every use goes through a safe call.
         */
        fun createPopupWindow(view: View, width: Int, height: Int): PopupWindow? {
            val popupWindow = DeviceHelperDelegate.instance.newPopupWindow(
                view,
                view,
                true,
                false,
                false,
                width,
                height
            )
            popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            return popupWindow
        }
    }

    /**
     * Anchor and popup content must be set before the fragment resumes; if either is null,
     * showFeedbackPopup removes the fragment at once.
     */
    @JvmField
    var anchorHolder: AnchorInfo? = null
    @JvmField
    var popupHolder: FeedbackInfo? = null
    /**
     * dismissAction runs at the end of each dismissInternal that does not throw; cancelAction runs
     * whenever the popup itself is dismissed.
     */
    @JvmField
    var dismissAction: (() -> Unit)? = null
    @JvmField
    var cancelAction: (() -> Unit)? = null
    /** The feedback popup while it shows (the popup content's close click, ClickAction kind 0, dismisses it). */
    @JvmField
    var popupWindow: PopupWindow? = null

    private val model by activityViewModels<HomeViewModel2>()
    private val binding by lazy {
        NegFeedbackBinding.inflate(layoutInflater, null, false)
    }
    private val hostActivity by lazy {
        (context as FragmentActivity)
    }

    override fun onViewReady() {
        // Any emission of configState closes the feedback.
        model.configState.observe(this) {
            this@NegFeedbackFragment.dismissInternal()
        }
    }

    /**
     * Removes the fragment only if it is registered under its class's simple name, then shows the
     * anchor again. An exception at any step is logged, and the later steps, dismissAction
     * included, are skipped.
     */
    private fun dismissInternal() {
        runCatching {
            setHomeTouchBlocked(false)
            if (hostActivity.supportFragmentManager.findFragmentByTag(
                    NegFeedbackFragment::class
                        .java.simpleName
                ) != null
            ) {
                hostActivity.supportFragmentManager.beginTransaction()
                    .remove(this).commit()
            }
            anchorHolder?.view?.visibility = View.VISIBLE
            dismissAction?.invoke()
        }.onFailure {
            LogUtils.e(TAG, "dismissInternal:", it)
        }
    }

    /**
     * Disables pull-to-refresh and makes the list's touch listener return isBlock, so a blocked
     * list consumes every touch. Unblocking leaves the listener in place but lets events through.
     */
    private fun setHomeTouchBlocked(isBlock: Boolean) {
        (hostActivity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as? HomeFragment)
            ?.binding?.let {
                it.swipeRefreshLayout.setSwipeRefreshLayoutDisabled(isBlock)
                it.recyclerView.setOnTouchListener { _, _ -> isBlock }
            }
    }

    /**
     * 显示遮罩和反馈弹窗
     */
    private fun showFeedbackPopup() {
        val info = anchorHolder
        val container = popupHolder
        if (info == null || container == null) {
            dismissInternal()
            return
        }
        setHomeTouchBlocked(true)
        val anchorInfo = info
        val anchorView: View = anchorInfo.view
        anchorView.visibility = View.INVISIBLE
        val maskContainer = binding.container
        // Clearing the container first keeps repeated resumes from stacking old frames.
        maskContainer.removeAllViews()
        val frameLayout = FrameLayout(hostActivity)
        val homeFragment =
            hostActivity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as? HomeFragment

        homeFragment?.binding?.let {
            it.recyclerView.let { recyclerView ->
                val ints = IntArray(2)
                recyclerView.getLocationInWindow(ints)
                // The frame sits on the list's padded content area in window coordinates, with x
                // negated in RTL.
                val targetX: Int = ints[DEFAULT_CODE] + recyclerView.paddingLeft
                val targetY: Int = ints[1] + recyclerView.paddingTop
                val width: Int = recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
                val height = recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom

                val layoutParams = ViewGroup.LayoutParams(width, height)
                frameLayout.layoutParams = layoutParams
                binding.container.addView(frameLayout)
                frameLayout.x = targetX.toFloat().let { x -> if (!isRTL()) x else -x }
                frameLayout.y = targetY.toFloat()
            }
        }
        val imageView = HwImageView(hostActivity)
        val layoutParams: ViewGroup.LayoutParams =
            ViewGroup.LayoutParams(anchorView.width, anchorView.height)
        imageView.layoutParams = layoutParams
        // createBitmap throws for a zero width or height, for example when the anchor is not laid
        // out; onResume catches this and dismisses.
        val createBitmap = Bitmap.createBitmap(
            anchorView.width,
            anchorView.height,
            Bitmap.Config.ARGB_8888
        )
        anchorView.draw(
            Canvas(
                createBitmap
            )
        )
        imageView.setImageBitmap(createBitmap)
        frameLayout.addView(imageView)
        val targetView = info.view
        val ints = intArrayOf(0, 0)
        targetView.getLocationInWindow(ints)
        // An offset of -1 means the anchor's own window location is used.
        val targetX = if (anchorInfo.offsetX != -1) anchorInfo.offsetX else ints[0]
        val targetY = if (anchorInfo.offsetY != -1) anchorInfo.offsetY else ints[1]
        // In RTL, x is the distance from the right edge, negated: window 1080, targetX 100 and
        // width 300 give -680.
        val absoluteX = (if (isRTL()) -((context?.let { ScreenUtils.getWindowWidth(it) }
            ?: 0) - targetX - targetView.width) else targetX).toFloat()
        val absoluteY = targetY.toFloat()
        // Window coordinates become frame-relative by subtracting the frame's own position.
        imageView.x = absoluteX - frameLayout.x
        imageView.y = absoluteY - frameLayout.y
        val contentView = container.contentView
        popupWindow = createPopupWindow(
            contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val layoutParams2 = contentView.layoutParams
        // The content is measured at most at its set width, or at the window width when no fixed
        // width is set, with unbounded height, to learn its natural size.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams2?.width?.takeIf { it >= 0 } ?: ScreenUtils.getWindowWidth(hostActivity), View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthSpec, heightSpec)
        val contentMeasuredHeight = contentView.measuredHeight
        val contentMeasuredWidth = contentView.measuredWidth

        // When layout params are present, the popup is recreated at their width and height.
        layoutParams2?.let {
            popupWindow = createPopupWindow(contentView, it.width, it.height)
        }
        // 计算上下可用空间
        val bottom = ScreenUtils.getWindowHeight(hostActivity) - imageView.y - anchorView.height - container.offset
        val top = imageView.y - StatusBarUtils.getStatusBarHeight() - container.offset
        // 内容宽度与锚点的差值
        val diff = (contentMeasuredWidth - anchorView.width) / 2
        val finalX = -diff
        // 根据方向显示popupwindow
        if (bottom >= top) {
            popupWindow?.showAsDropDown(imageView, finalX, container.offset)
        } else {
            // To open above, the y offset lifts the popup by its height plus the anchor height:
            // content 500 with the numbers above gives -720. Content taller than the room above is
            // cut to that room and left-aligned with the snapshot.
            if (contentMeasuredHeight < top) {
                popupWindow?.showAsDropDown(
                    imageView, finalX, -contentMeasuredHeight - anchorView.height - container.offset
                )
            } else {
                val finalPopupHeight = top.toInt()
                contentView.layoutParams = ViewGroup.LayoutParams(
                    layoutParams2?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT, finalPopupHeight
                )
                popupWindow = createPopupWindow(
                    contentView, layoutParams2?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT, finalPopupHeight
                )
                val yOffset = -finalPopupHeight - anchorView.height - container.offset
                popupWindow?.showAsDropDown(
                    imageView, DEFAULT_CODE, yOffset
                )
            }
        }
        // Any dismissal of the popup, including the one in onPause, fires cancelAction.
        popupWindow?.setOnDismissListener {
            cancelAction?.invoke()
        }
        // 处理点击时间
        popupWindow?.contentView?.rootView?.let { root ->
            root.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // A touch-up anywhere in the popup window removes the fragment. The listener
                    // returns false, so the content still handles the event.
                    this.dismissInternal()
                }
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // showFeedbackPopup rebuilds the popup on the next onResume.
        popupWindow?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        runCatching {
            showFeedbackPopup()
        }.onFailure {
            dismissInternal()
            LogUtils.e(TAG, "onResume", it)
        }
    }
}
