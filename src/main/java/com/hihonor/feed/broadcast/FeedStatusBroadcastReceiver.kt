/*
 * Receives the status-bar click broadcast that HiFeedClient registers at runtime and republishes
 * it as a "STATUS_BAR_CLICK_EVENT" message on LiveEventBus, so feed screens react through the bus
 * rather than holding a receiver of their own.
 */
package com.hihonor.feed.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger

import com.jeremyliao.liveeventbus.LiveEventBus

class FeedStatusBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d(TAG, "onReceive")
        // Intents with no action and replays of a sticky broadcast at registration both return
        // before anything is posted.
        if (intent?.action == null || isInitialStickyBroadcast) {
            return
        }

        val action = intent.action
        Logger.d(TAG, "StatusBroadcastReceiver.onReceive with action $action")
        try {
            if (action == CLICK_STATUS_BAR_ACTION) {
                Logger.d(TAG, "CLICK_STATUS_BAR_ACTION")
                // The bus posts on the main thread directly and through its main handler otherwise.
                LiveEventBus.get("STATUS_BAR_CLICK_EVENT", String::class.java)
                    .post("STATUS_BAR_CLICK_EVENT_CONFIRM")
            }
        } catch (e: Throwable) {
            // Any Throwable thrown while posting is logged and swallowed, so onReceive always
            // returns normally.
            Logger.e(TAG, e)
        }
    }

    companion object {
        private const val TAG = "StatusBroadcastReceiver"
        /**
         * A var built from the vendor name; HiFeedClient reads it once when it builds the filter,
         * so reassigning it later leaves an existing registration unchanged.
         */
        var CLICK_STATUS_BAR_ACTION: String = "com.${DeviceUtils.EM_VENDOR}.intent.action.CLICK_STATUSBAR"

        const val CLICK_STATUS_BAR_PERMISSION =
            "hihonor.permission.CLICK_STATUSBAR_BROADCAST"
    }
}
