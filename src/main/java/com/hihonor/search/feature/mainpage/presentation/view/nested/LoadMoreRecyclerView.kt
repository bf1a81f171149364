/*
 * A nested child list that retries a failed load-more when the user drags upward past the touch
 * slop at the bottom and then lifts or cancels. It finds the last adapter of its ConcatAdapter as
 * the loading footer, switches it to the visible loading state, and 300 ms later calls
 * loadMoreAfterError.
 */
package com.hihonor.search.feature.mainpage.presentation.view.nested

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.ConcatAdapter

import unnamed.ResultsFragment
import unnamed.VisibleLoadingState

/**
 *@description  如果加载更多状态是失败状态，
 *               上滑距离大于阈值 松手后 继续加载更多
 *
 */
internal class LoadMoreRecyclerView @JvmOverloads @Throws(
    IllegalAccessException::class,
    NoSuchFieldException::class,
    NoSuchMethodException::class
) constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : NestedChildRecyclerView(context, attrs, defStyleAttr) {

    private var cachedLoadingAdapter: ResultsFragment? = null

    /**
     * 滑动距离过滤
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    // 发起加载更多 请求失败的回调
    var loadMoreAfterError: (() -> Unit)? = null

    private fun getLoadingAdapter(): ResultsFragment? {
        // The lookup repeats only while nothing is cached, so once found the footer is kept even
        // if the adapter is later replaced.
        if (cachedLoadingAdapter == null) {
            cachedLoadingAdapter =
                (adapter as? ConcatAdapter)?.adapters?.lastOrNull() as? ResultsFragment
        }
        return cachedLoadingAdapter
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: downY 800 and rawY 700 give deltaY 100, an upward drag, which passes
                // when the slop is smaller.
                val deltaY = downY - ev.rawY
                // canScrollVertically(1) false means there is no more content below.
                if (!canScrollVertically(1) && deltaY > touchSlop) {
                    // 滑动手指向上 && 不能向上滑 && 移动距离大于阈值
                    getLoadingAdapter()?.let {
                        if (it.getStatus().isError()) {
                            it.setState(VisibleLoadingState)// 更新状态
                            postDelayed({
                                // The callback is read when the delay ends, so if it is null then,
                                // nothing runs.
                                loadMoreAfterError?.invoke()
                            }, 300L)
                        }
                    }
                }
            }

            else -> {
                // do nothing
            }
        }
        // The event is always handed to the parent, so scrolling and flinging behave normally
        // whether or not a retry started.
        return super.onTouchEvent(ev)
    }

    companion object {
        // Read (and discarded) by the file's lambdas in ViewFactory2 kind 18.
        const val DEFAULT_MODE = 0
    }
}
