/*
 * A root LinearLayout that blocks touches to its children while the page is translucent, moving,
 * or told to ignore child events, and for a short window around activityBackTime. When blocking
 * inside a HomeActivity, it records a scene-entry event. For a plain single-finger down while no
 * enter or exit animation runs, it also schedules activityBackTime to be stamped 500 ms later, so
 * touches in the following window are intercepted too. Alpha changes are forwarded to the
 * background view of every registered presenter's activity, and pending stamp posts are dropped
 * when the view leaves the window.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import unnamed.AppSearchHelper
import unnamed.HomeActivityRef
import unnamed.HomeAnimatorBase

class HomeLayout(
    private val mContext: Context,
    attrs: AttributeSet?,
) : LinearLayout(mContext, attrs) {

    companion object {
        private const val TAG = "HomeLayout"

        private const val DEFAULT_VALUE = 0
    }

    /**
     * Receivers of alpha changes, filled from outside this class.
     */
    @JvmField
    val presenters = arrayListOf<HomeActivityRef>()
    private val handler = Handler(Looper.getMainLooper())
    private var homeLayout: LinearLayout? = null
    /**
     * An elapsedRealtime stamp; interception continues while the current time is within 600 ms of
     * it on either side.
     */
    var activityBackTime = 0L
    var ignoreSelfChildrenEvent: AtomicBoolean? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        homeLayout = findViewById(R.id.home_layout)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Translation is scaled by 10000 and truncated, so anything under 0.0001 px counts as at
        // rest: 0.00005 gives 0 and does not freeze the layout.
        val freezeLayout = homeLayout?.translationY.let {
            (it ?: 0f).times(10000f).toInt()
        }.let {
            if (it != 0) {
                true
            } else {
                false
            }
        }
        // Normal path: fully opaque, not moving, and not ignoring children.
        if (!(alpha < 1f) && !freezeLayout && ignoreSelfChildrenEvent?.get() != true) {
            if (abs(SystemClock.elapsedRealtime() - activityBackTime) <= 600) {
                LogUtils.w(TAG, "finishing $activityBackTime")
                return true
            }
            return super.onInterceptTouchEvent(ev)
        }
        // 半透明、位移中或忽略子 View 事件时，拦截全部事件
        if (mContext is HomeActivity) {
            val activity = mContext as HomeActivity

            val homepage = activity.getMHomeAnim() as? HomeAnimatorBase
            homepage?.trackEnterScene("1", AppSearchHelper.getFromExtra(activity.intent), true)
            runCatching {
                LogUtils.i(
                    TAG,
                    "Freeze $alpha ${homeLayout?.translationY} ," + "${ignoreSelfChildrenEvent?.get()}  ${ev?.action} ${ev?.pointerCount} ${ev?.actionIndex} ${
                        ev?.findPointerIndex(DEFAULT_VALUE)
                    } T1_"
                )
                val isIdleScene =
                    !activity.getMHomeAnim().animator.isEntering() && !activity.getMHomeAnim().animator.isExiting()
                // Only a single-finger ACTION_DOWN whose first pointer id is 0
                // schedules the timestamp.
                if (ev != null && ev.action == MotionEvent.ACTION_DOWN && ev.pointerCount == 1 && ev.actionIndex == 0) {
                    when (ev.findPointerIndex(DEFAULT_VALUE)) {
                        DEFAULT_VALUE -> {
                            if (isIdleScene) {
                                // Only the newest qualifying down schedules a stamp, because
                                // earlier pending posts are removed first.
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(
                                    { activityBackTime = SystemClock.elapsedRealtime() }, 500
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }.onFailure {
                LogUtils.e(TAG, "error", it)
            }
        }
        // This path always intercepts, even when the context is not a HomeActivity or the block
        // above fails.
        return true
    }

    override fun setAlpha(alpha: Float) {
        val oldAlpha = getAlpha()
        super.setAlpha(alpha)
        // Values are forwarded only on a real change, so repeating the same alpha leaves presenter
        // views untouched.
        if (oldAlpha != alpha) {
            presenters.forEach {
                it.activity.aiBgView?.setAlpha(alpha)
            }
        }
    }
}
