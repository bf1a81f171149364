/*
 * Blocks touches from reaching its children in two cases. While the top activity reported by
 * FeedLocalActivityManager is a FeedbackHwBottomSheetActivity, every MOVE is swallowed, so content
 * under the sheet cannot scroll. While disableClick is set, DOWN, UP and MOVE are swallowed. A
 * swallowed event returns true, so it counts as handled; every other event goes through normal
 * FrameLayout dispatch.
 */
package com.hihonor.feed.widget.nested

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity
import com.hihonor.feed.utils.FeedLocalActivityManager
import com.hihonor.servicecore.utils.Logger

/**
 * HandleFeedBackFrameLayout
 *
 * 负反馈 劣质内容：
 * 1、负反馈 劣质内容弹起后 处于拖动状态 禁止滚动
 *
 */
class HandleFeedBackFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var disableClick = false

    fun disableClick(disableClick: Boolean) {
        this.disableClick = disableClick
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This is read again on every event, so the lock starts and ends with the activity stack.
        val hasBadFeedBackWin =
            FeedLocalActivityManager.getTopActivity() is FeedbackHwBottomSheetActivity
        Logger.d(TAG, "hasBadFeedBackWin = $hasBadFeedBackWin")
        //处于展开状态 锁死滚动
        if (ev?.action == MotionEvent.ACTION_MOVE && hasBadFeedBackWin) {
            return true
        }


        // CANCEL and pointer-down/up events are not in this set, so children still see them and
        // can reset their state.
        if ((ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_MOVE) && disableClick) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val TAG = "HandleFeedBackFrameLayout->"
    }

}
