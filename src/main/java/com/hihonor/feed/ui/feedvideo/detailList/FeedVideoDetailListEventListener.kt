/*
 * Turns player event codes into side effects on the activity. Codes 1003 and 1013 turn the
 * keep-screen-on window flag on and mark the load as a success. Codes 1004, 1005, 1007 and 1012
 * clear that flag. Code 1014 moves on to the next video. Every event is logged, and any other code
 * causes no further action.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import android.view.WindowManager
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.servicecore.utils.Logger

class FeedVideoDetailListEventListener(private val activity: FeedVideoDetailListActivity) :
    EventListener {
    override fun onEvent(event: Event) {
        Logger.d("FeedVideoDetailListActivity_Log", "---onEvent is " + event.code())
        when (event.code()) {
            1003, 1013 -> {
                // Here $this is the listener instance, not the activity.
                Logger.i("FeedVideoDetailListActivity_Log", "---addFlags is $this")
                // While this flag is set, the display does not sleep during playback.
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                activity.isLoadSuccess = true
            }

            1004,
            1005,
            1007,
            1012 -> {
                //播放暂停清除屏幕
                Logger.i("FeedVideoDetailListActivity_Log", "---clearFlags is $this")
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            1014 -> {
                Logger.i(
                    "FeedVideoDetailListActivity_Log",
                    "---VIDEO_COMPLETE---clearFlags_ is $this"
                )
                // Code 1014 leaves the keep-screen-on flag unchanged and only calls playNextVideo.
                activity.playNextVideo()
            }

            else -> {

            }
        }
    }
}
