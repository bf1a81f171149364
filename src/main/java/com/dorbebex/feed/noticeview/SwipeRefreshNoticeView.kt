/*
 * Shows a short refresh-result tip that hides itself. Each of the three constructors inflates and
 * binds the layout on the main thread, deferring to a coroutine when built elsewhere, and leaves
 * the view hidden. showRefreshTip colors and fills the text, shows the view and posts the view
 * itself, as a Runnable, to a main-looper Handler. After SHOW_TIP_TIME, run then calls
 * hideRefreshTip.
 */
package com.dorbebex.feed.noticeview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.hihonor.search.R
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.FeedSwipeRefreshNoticeBinding

@SuppressLint("InflateParams")
class SwipeRefreshNoticeView : FrameLayout, Runnable {
    /**
     * Created on first use and tied to the main looper, so run executes on the UI thread whichever
     * thread called showRefreshTip.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Assigned only in initView, so showRefreshTip must not run before the layout is bound.
     */
    lateinit var binding: FeedSwipeRefreshNoticeBinding

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        Logger.d("SwipeRefreshNoticeView init inflate")
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.feed_widget_swipe_refresh_notice,
                this,
                false,
            )
        val initView = {
            addView(view)
            binding = FeedSwipeRefreshNoticeBinding.bind(view)
        }
        // 视图只能在主线程初始化，非主线程时切换到主协程作用域执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.d("MainThreadUtils launch in main looper")
            initView()
        } else {
            Logger.d("MainThreadUtils launch in io thread, relaunch in main scope")
            MainScope().launch { initView() }
        }
        // Runs on every constructor path, so the tip stays hidden until showRefreshTip.
        visibility = View.GONE
    }

    /**
     * 展示刷新结果
     *
     * @param isBad 是否刷新失败
     * @param content 提示语
     */
    fun showRefreshTip(
        isBad: Boolean,
        content: String,
    ) {
        // Holds a resolved color value, not a resource id: the error background when isBad is
        // true, otherwise the success background.
        val colorId =
            if (isBad) {
                serviceCoreGlobalContext.getColor(R.color.net_request_error_bg)
            } else {
                serviceCoreGlobalContext.getColor(R.color.net_request_success_bg)
            }
        binding.noticeText.setBackgroundColor(colorId)
        binding.noticeText.text = content
        visibility = View.VISIBLE
        // Dropping the pending hide before posting restarts the timer. A tip shown at 0 ms and
        // again at 600 ms stays until 1600 ms instead of hiding at 1000 ms.
        mHandler.removeCallbacks(this)
        mHandler.postDelayed(this, SHOW_TIP_TIME)
    }

    /**
     * 隐藏
     */
    fun hideRefreshTip() {
        binding.root.let {
            // Only visibility changes; text and color stay until the next showRefreshTip.
            visibility = View.GONE
        }
    }

    override fun run() {
        // Called by the Handler when the delay posted in showRefreshTip ends.
        hideRefreshTip()
    }

    companion object {
        /**
         * Delay in milliseconds, as postDelayed expects.
         */
        const val SHOW_TIP_TIME = 1000L
    }
}
