/*
 * Handles the system's close-system-dialogs broadcast. When the "reason" extra is the home-key
 * value and the gesture state is positive, it posts an end-to-launcher GestureEvent on the gesture
 * bus. For that action, whatever the reason, it also calls backToHome if the top activity is a
 * HomeActivity. Any exception thrown inside is logged, not rethrown.
 */
package com.hihonor.search.feature.mainpage.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.liveeventbus.LiveEventBus
import unnamed.ActivityStack
import unnamed.GestureConfig
import unnamed.GestureEvent
import unnamed.HomeReceiver
import unnamed.Logger

class HomeKeyReceiver(
    @JvmField val owner: HomeReceiver
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            runCatching {
                if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    // The constant is the receiver of equals, so a missing "reason" extra (null)
                    // compares false and does not throw.
                    if (SYSTEM_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_REASON))) {
                        if (GestureConfig.gestureState > 0) {
                            val event = GestureEvent("hn_search_type_end_to_launcher")
                            LiveEventBus.get("hn_search_gesture_service", GestureEvent::class.java).post(event)
                        }
                    }

                    // This check sits outside the home-key check, so any close-system-dialogs
                    // broadcast (for example one with another reason) sends a top HomeActivity
                    // back to home.
                    if (ActivityStack.getTopComponentActivity() is HomeActivity) {
                        Logger.info(
                            "HnSearchHomeActivity",
                            "BackToHome T1_ "
                        )
                        (ActivityStack.getTopComponentActivity() as HomeActivity).backToHome()
                    }
                }
            }.onFailure { e ->
                Logger.error(e)
            }
        }
    }

    companion object {
        private const val SYSTEM_REASON = "reason"
        private const val SYSTEM_REASON_HOME_KEY = "homekey"
    }
}
