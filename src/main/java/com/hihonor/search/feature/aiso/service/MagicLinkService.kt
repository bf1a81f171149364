/*
 * Bound service that launches magicLinkBlock on the IO dispatcher each time onBind runs and
 * returns an EmptyBinder, so binding serves only to start that work. The scope lives as long as
 * the service and is cancelled in onDestroy, which stops any coroutine still running.
 */
package com.hihonor.search.feature.aiso.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.CoroutineErrorHandler
import unnamed.EmptyBinder
import unnamed.magicLinkBlock

class MagicLinkService : Service() {

    companion object {
        private const val TAG = "MagicLinkService"
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, so a later bind can
     * still start new work.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() +
            Dispatchers.IO + CoroutineErrorHandler(13))

    private val mBinder = EmptyBinder()

    override fun onBind(intent: Intent?): IBinder {
        LogUtils.i(TAG, "onBind action ${intent?.action}")
        serviceScope.launch {
            magicLinkBlock()
        }
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.i(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        serviceScope.cancel()
    }
}
