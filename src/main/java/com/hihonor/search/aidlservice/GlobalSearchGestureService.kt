/*
 * A bound lifecycle service that hands clients a GestureBinder, registered under the
 * IGlobalSearchGesture descriptor and linked back to this service. While the service exists, it
 * observes the hn_search_gesture_service event bus channel and keeps the latest HnSearchEvent in
 * gestureEvent, which unbinding clears. Binding resets ActivityLauncher's launch count.
 * Destruction resets that count and the register state, detaches the observer and cuts the binder
 * link, then unregisters the gesture page once runWhenReady runs its block.
 */
package com.hihonor.search.aidlservice

import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer

import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils

import java.util.TimerTask

import unnamed.GestureBinder
import unnamed.HnSearchEvent
import unnamed.ActivityLauncher
import unnamed.GesturePageState
import unnamed.runWhenReady

class GlobalSearchGestureService : LifecycleService() {

    @JvmField
    var binder: GestureBinder? =
        GestureBinder().apply {
            this.attachInterface(
                this,
                "com.hihonor.search.IGlobalSearchGesture"
            )
            // This back-reference lets the binder reach the service, and onDestroy sets it to null
            // so the binder stops holding a destroyed service.
            service = this@GlobalSearchGestureService
        }

    @JvmField
    var gestureEvent: HnSearchEvent? = null

    @JvmField
    var timerTask: TimerTask? = null

    @JvmField
    var callbacks: RemoteCallbackList<IGlobalSearchGestureCallback>? = null

    @JvmField
    var moveCount: Int = DEFAULT_STATE

    @JvmField
    var firstMove: Int = DEFAULT_STATE

    /**
     * Lazy, so onCreate and onDestroy share one instance; removeObserver only detaches the same
     * object that observe registered.
     */
    private val observer by lazy {
        Observer<HnSearchEvent> {
            gestureEvent = it
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        LogUtils.i("GlobalSearchGestureService", "onBind T1_")
        ActivityLauncher.launchCount = 0
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.i("GlobalSearchGestureService", "onCreate. T1_")
        // Using this service as the lifecycle owner ties event delivery to the service's
        // lifecycle.
        LiveEventBus.get("hn_search_gesture_service", HnSearchEvent::class.java).observe(this, observer)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.i("GlobalSearchGestureService", "onUnbind T1_ ")
        gestureEvent = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        ActivityLauncher.registerState = "-1"
        ActivityLauncher.launchCount = 0
        LogUtils.i("GlobalSearchGestureService", "onDestroy mFirstMove: $firstMove T1_ ")

        LiveEventBus.get("hn_search_gesture_service", HnSearchEvent::class.java).removeObserver(observer)
        gestureEvent = null
        binder?.service = null
        binder = null

        runWhenReady(this) {
            LogUtils.i("GlobalSearchGestureService", "unregisterPage")
            GesturePageState.unregisterPage()
        }
    }

    companion object {
        /**
         * 默认状态
         */
        const val DEFAULT_STATE: Int = 0
    }
}
