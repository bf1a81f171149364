/*
 * Gives broadcast registration and sending a shared background thread. A HandlerThread is started
 * lazily on first use, and its Handler becomes the default for registering receivers and the queue
 * on which broadcasts are sent. Receivers therefore run on that thread unless the caller passes
 * its own handler.
 */
package com.hihonor.servicecore.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

object BroadcastUtils {
    private const val TAG = "BroadcastUtils"

    private val receiverHandler by lazy {
        // The thread is started before its looper is read, because a HandlerThread has no looper
        // until it runs.
        val handlerThread = HandlerThread("BroadcastThread")
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    /**
     * 广播子线程Handler，返回receiverHandler
     */
    val broadcastHandler: Handler
        get() = receiverHandler

    fun registerReceiverWithHandler(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        permission: String? = null,
        handler: Handler? = null
    ) {
        // From API 34 the receiver is registered with RECEIVER_EXPORTED; older versions use the
        // overload without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(
                receiver,
                filter,
                permission,
                handler ?: this@BroadcastUtils.receiverHandler,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(receiver, filter, permission, handler ?: this@BroadcastUtils.receiverHandler)
        }
    }

    fun sendAsyncBroadcast(intent: Intent, receiverPermission: String) {
        // Returns at once. The send runs later on the broadcast thread and uses the global
        // context, not a caller-supplied one.
        receiverHandler.post(Runnable {
            Logger.d(
                TAG,
                "send broadcast intent = $intent"
            )
            serviceCoreGlobalContext.sendBroadcast(intent, receiverPermission)
        })
    }
}
