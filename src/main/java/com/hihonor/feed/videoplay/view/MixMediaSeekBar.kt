/*
 * Shows playback progress as a seek bar with current and total time labels, and turns user drags
 * into seek callbacks. setDuration snaps the duration to whole seconds and sizes the bar,
 * setCurrentPosition moves the bar during playback, and the bar's change listener refreshes both
 * labels on every progress change. mTouchSeeking is shared by both sides. While a drag runs,
 * playback updates are ignored, and the listener gets a start call, a peek for each user move,
 * then a stop call with both ends of the drag in milliseconds.
 */
package com.hihonor.feed.videoplay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.hihonor.feed.R
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.safePost
import com.hihonor.feed.extension.show
import com.hihonor.feed.videoplay.utils.TimeUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlin.math.roundToLong

class MixMediaSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val text1: TextView
    private val text2: TextView
    private val seekBar: SeekBar
    private val timerLayout: RelativeLayout
    /**
     * Last progress written by setCurrentPosition, so an unchanged value is not set on the bar
     * again.
     */
    private var tempProgress: Int = 0

    private var mDuration: Long = 0

    private var mOnUserSeekListener: OnUserSeekListener? = null

    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; it stops those callbacks from running
     * twice and blocks playback position updates in between.
     */
    private var mTouchSeeking: Boolean = false

    init {
        LayoutInflater.from(this.context).inflate(R.layout.mix_media_player_seekbar, this)
        text1 = this.findViewById(R.id.current_time)
        text2 = this.findViewById(R.id.during_time)
        seekBar = this.findViewById(R.id.seekBar)
        timerLayout = this.findViewById(R.id.timer_layout)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Bar progress when the drag began, kept so the stop callback can report where the
            // seek started.
            var mStartSeekProgress: Int = 0
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Round to whole seconds
                val curTime =
                    (progress / seekBar.max.toFloat() * mDuration / 1000).roundToLong() * 1000

                // For example, progress 33 of max 100 with a 30000 ms duration gives 9.9 s, which
                // rounds to 10 s, so curTime is 10000.
                text1.text = TimeUtils.time2String(curTime)
                text2.text = TimeUtils.time2String(mDuration)

                // The labels update on any change, but only a change made during a drag can reach
                // the listener.
                if (!mTouchSeeking) {
                    return
                }
                if (null != mOnUserSeekListener && fromUser) {
                    mOnUserSeekListener?.onUserSeekPeeking(curTime)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (mTouchSeeking) {
                    return
                }
                mTouchSeeking = true
                mStartSeekProgress = seekBar.progress
                // Unlike the peek time, this start position is not rounded to whole seconds.
                val curTime = (mStartSeekProgress.toFloat() / seekBar.max * mDuration).toLong()
                timerLayout.show()
                // The pressed-style progress drawable is swapped in through a posted task; the
                // stop handler and onManuallyPlay restore the normal one.
                seekBar.safePost {
                    seekBar.progressDrawable = serviceCoreGlobalContext.resources
                        .getDrawable(R.drawable.mix_video_seekbar_progress_s, null)
                }
                if (null != mOnUserSeekListener) {
                    mOnUserSeekListener?.onUserSeekStart(curTime)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!mTouchSeeking) {
                    return
                }
                mTouchSeeking = false
                val startProgress = mStartSeekProgress.toFloat() / seekBar.max
                val endProgress = seekBar.progress.toFloat() / seekBar.max

                // For example, a drag from 20 to 60 on a bar of max 100 over 30000 ms reports 6000
                // and 18000.
                val startTime = (startProgress * mDuration).toLong()
                val endTime = (endProgress * mDuration).toLong()
                timerLayout.hide()
                seekBar.safePost {
                    seekBar.progressDrawable = serviceCoreGlobalContext.resources
                        .getDrawable(R.drawable.mix_video_seekbar_progress, null)
                }
                mOnUserSeekListener?.onUserSeekStop(startTime, endTime)
            }

        })
    }

    /**
     * 设置时长。
     *
     * @param duration      时长
     */
    fun setDuration(duration: Long) {
        mDuration = duration
        // Drops the sub-second part, so 125400 becomes 125000 and the bar gets one step per
        // second, max 125; a 30500 ms clip gives 30 steps, which is raised to the minimum of 100.
        mDuration = (mDuration / 1000) * 1000
        val maxProgress = (mDuration / 1000).toInt()
        seekBar.max = if (maxProgress < 100) 100 else maxProgress
    }

    fun getDuration(): Long {
        return mDuration
    }

    fun onManuallyPause() {
        seekBar.safePost {
            seekBar.isSelected = true
            seekBar.progressDrawable = serviceCoreGlobalContext.resources
                .getDrawable(R.drawable.mix_video_seekbar_progress_s, null)
        }
    }

    fun onManuallyPlay() {
        seekBar.safePost {
            seekBar.isSelected = false
            seekBar.progressDrawable = serviceCoreGlobalContext.resources
                .getDrawable(R.drawable.mix_video_seekbar_progress, null)
        }
    }

    /**
     * 设置当前进度条和时长的位置、值。
     *
     * @param currentPosition
     */
    fun setCurrentPosition(currentPosition: Long) {
        if (mTouchSeeking) {
            return
        }
        // Maps milliseconds to a step on the bar using the duration from setDuration; 15000 of
        // 30000 on a max of 100 gives 50.
        var progress = (currentPosition / mDuration.toFloat() * seekBar.max).toInt()
        if (tempProgress != progress) {
            seekBar.progress = progress
            tempProgress = progress
        }
    }

    fun setOnSeekListener(onUserSeekListener: OnUserSeekListener?) {
        mOnUserSeekListener = onUserSeekListener
    }

    interface OnUserSeekListener {

        fun onUserSeekStart(position: Long)

        fun onUserSeekPeeking(position: Long)

        fun onUserSeekStop(startTime: Long, endTime: Long)
    }

}
