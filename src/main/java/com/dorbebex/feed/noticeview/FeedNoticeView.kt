/*
 * Shows a feed notice with retry buttons. An integer state decides whether it is visible and which
 * text it shows. Setting state posts updateUI, which hides the view for STATE_NONE and otherwise
 * shows the offline or network-error text. Clicks on the two buttons or the root go to
 * clickListener with a control code and the current state. The layout is bound on the main thread
 * in init, updateButtonColumn sizes the button grid from device type and orientation, and a
 * downward drag past the touch slop fires onPullDownExitListener.
 */
package com.dorbebex.feed.noticeview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.hihonor.search.R
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.extension.screenDirection
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.DebouncedClickHandler
import unnamed.NoticeBinding

@SuppressLint("InflateParams")
class FeedNoticeView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs),
    View.OnClickListener {
    /**
     * Assigned only inside initView, so updateButtonColumn, updateUI and anything else that reads
     * it must run after that block. When the view is built off the main thread, that block runs
     * later in a coroutine.
     */
    lateinit var binding: NoticeBinding

    /**
     * 通知状态
     */
    @set:JvmName("updateState")
    var state = STATE_NONE
        set(value) {
            // The @set:JvmName renames this generated setter to updateState, so it does not clash
            // on the JVM with the hand-written setState(Int) below.
            field = value
            // Posting defers updateUI to the view's message queue, so text and visibility change
            // on the UI thread after this setter returns, not inside it.
            post(::updateUI)
        }
    /**
     * Distance in pixels a finger must travel before the system treats it as a drag; onTouchEvent
     * compares vertical travel against it.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Raw screen Y of the latest ACTION_DOWN, truncated to Int.
     */
    var lastY = 0
    @set:JvmName("updateClickListener")
    var clickListener: DebouncedClickHandler? = null

    /** Java-style setters, the form the pages call. */
    fun setState(value: Int) {
        // Goes through the property setter, so it also posts updateUI.
        state = value
    }

    fun setClickListener(listener: DebouncedClickHandler?) {
        clickListener = listener
    }
    var onPullDownExitListener: (() -> Unit)? = null

    /**初始化**/
    init {
        Logger.d(TAG, "init inflate")
        val view =
            LayoutInflater
                .from(context)
                .inflate(R.layout.feed_deep_widget_notice_view, this, false)
        // Adds the inflated view, binds it, routes both buttons and the root to onClick, then sets
        // the column count and applies the current state.
        val initView = {
            addView(view)
            binding = NoticeBinding.bind(view)
            binding.errorButton.setOnClickListener(this@FeedNoticeView)
            binding.natureButton.setOnClickListener(this@FeedNoticeView)
            binding.root.setOnClickListener(this@FeedNoticeView)
            updateButtonColumn()
            updateUI()
        }
        // 视图只能在主线程初始化，非主线程时切换到主协程作用域执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.d("MainThreadUtils launch in main looper")
            initView()
        } else {
            Logger.d("MainThreadUtils launch in io thread, relaunch in main scope")
            // MainScope dispatches this on the main thread later, so the constructor can return
            // before binding is set.
            MainScope().launch { initView() }
        }
        // Runs on both paths, so the view starts hidden; on the main-thread path it comes after
        // initView.
        visibility = View.GONE
    }

    /**
     * 更新列数
     */
    fun updateButtonColumn() {
        // Example: a tablet in portrait gets 3 columns and in landscape 4, a fully unfolded
        // folding screen gets 3 in any orientation, and any other device gets 2.
        val screenDirection = context.screenDirection()
        binding.buttonContainer.setButtonColumn(
            if (DeviceUtils.isFoldingScreenFull()) {
                3
            } else {
                when (DeviceUtils.isTablet()) {
                    true -> {
                        when (screenDirection) {
                            Configuration.ORIENTATION_PORTRAIT -> 3
                            else -> 4
                        }
                    }

                    false -> {
                        2
                    }
                }
            }
        )
    }

    /**
     * 更新界面
     *
     */
    private fun updateUI() {
        Logger.d(TAG, "updateUI state=$state")
        // Any value other than STATE_NONE or STATE_BAD_NATURE, for example 2, falls to the else
        // branch and shows the network-error text.
        when (state) {
            STATE_NONE -> {
                visibility = View.GONE
            }

            STATE_BAD_NATURE -> {
                binding.noticeText.setText(R.string.notice_offline)
                visibility = View.VISIBLE
            }

            else -> {
                binding.noticeText.setText(R.string.notice_network_error)
                visibility = View.VISIBLE
            }
        }
    }

    /**进行点击**/
    override fun onClick(v: View) {
        // Clicks are forwarded only for states other than STATE_NONE and STATE_BAD_NATURE, so
        // while hidden or showing the offline text no callback fires.
        if (state == STATE_NONE || state == STATE_BAD_NATURE) {
            return
        }
        // The first argument names the control: STATE_DISCONNECT for errorButton, STATE_BAD_NATURE
        // for natureButton, and STATE_DEFAULT (-1) for the root or any other view.
        when (v.id) {
            // 断网刷新
            R.id.errorButton -> {
                clickListener?.onClick(v, STATE_DISCONNECT, state)
            }
            // 异常刷新
            R.id.natureButton -> {
                clickListener?.onClick(v, STATE_BAD_NATURE, state)
            }
            else -> {
                clickListener?.onClick(v, STATE_DEFAULT, state)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Recomputed before super so the grid matches the new orientation.
        updateButtonColumn()
        super.onConfigurationChanged(newConfig)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event matches neither branch and goes straight to super.
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                // A positive difference means the finger moved down. With touchSlop 8, down at 300
                // and up at 320 gives 20 and fires the listener; up at 305 gives 5 and does
                // nothing.
                if (event.rawY.toInt() - lastY > touchSlop) {
                    onPullDownExitListener?.invoke()
                }
            }
        }
        // The drag check never consumes the event; super's result is returned, so the view's own
        // click handling still runs.
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "FeedNoticeView"

        // 错误
        const val STATE_DISCONNECT = 0

        // 异常
        const val STATE_BAD_NATURE = 1

        // 没有数据
        const val STATE_NONE = 0
        /**
         * Private, used only as the code for root and other clicks.
         */
        private const val STATE_DEFAULT = -1
    }
}
