package com.hihonor.feed.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper

import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger

import unnamed.EventBusHolder
import unnamed.EventBusLiveData
import unnamed.PostValueRunnable
import unnamed.StringHelpers

class FeedStatusBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d(TAG, "onReceive")
        // Sticky broadcasts replayed at registration are dropped, so only a click sent after
        // registration posts the confirmation; a null intent or action is ignored too.
        if (intent?.action == null || isInitialStickyBroadcast) {
            return
        }

        val action = intent.action
        Logger.d(TAG, "StatusBroadcastReceiver.onReceive with action $action")
        try {
            if (action == CLICK_STATUS_BAR_ACTION) {
                Logger.d(TAG, "CLICK_STATUS_BAR_ACTION")
                // Look up (or create) the click event channel and post the confirmation to it,
                // directly on the main thread or through the channel's handler otherwise.
                val bus = EventBusHolder.core
                // The lookup and insert run under the bus lock so two threads cannot each create a
                // separate channel for the same key and lose one observer set.
                val event = synchronized(bus) {
                    var observable = bus.events["STATUS_BAR_CLICK_EVENT"] as EventBusLiveData?
                    if (observable == null) {
                        observable = EventBusLiveData(bus, "STATUS_BAR_CLICK_EVENT")
                        bus.events.put("STATUS_BAR_CLICK_EVENT", observable)
                    }
                    observable
                }
                // Setting the value directly is only allowed on the main thread; any other thread
                // hands the value to the channel's main handler instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Logger.i(
                        "LiveEventBusCore",
                        "post %s with key: " + event.key,
                        "STATUS_BAR_CLICK_EVENT_CONFIRM"
                    )
                    event.liveData.value = "STATUS_BAR_CLICK_EVENT_CONFIRM"
                } else {
                    event.mainHandler.post(PostValueRunnable(event, "STATUS_BAR_CLICK_EVENT_CONFIRM"))
                }
            }
        } catch (e: Throwable) {
            Logger.e(TAG, e)
        }
    }

    companion object {
        private const val TAG = "StatusBroadcastReceiver"
        /**
         * Built at class load from the device helper, so the action string must be ready before
         * the receiver is registered with it.
         */
        var CLICK_STATUS_BAR_ACTION: String = StringHelpers.buildDeviceString(
            DeviceUtils,
            StringBuilder("com."),
            ".intent.action.CLICK_STATUSBAR"
        )

        /**
         * Senders must hold this permission, or the system does not deliver their broadcast to
         * this receiver.
         */
        const val CLICK_STATUS_BAR_PERMISSION =
            "hihonor.permission.CLICK_STATUSBAR_BROADCAST"
    }
}
