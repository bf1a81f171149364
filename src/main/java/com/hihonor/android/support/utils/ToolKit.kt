package com.hihonor.android.support.utils

import android.util.Log
import com.hihonor.android.support.global.CoreManager

/**
 * Access to the support server for the feedback screen. The server's access token comes from
 * the support service, which is not reachable here: the check finds no token, logs it, and the
 * screen goes on without one (uploads then fail through their own error path).
 */
class ToolKit {
    fun checkAccessToken() {
        val server = CoreManager.config?.supportServerUrl
        Log.i(TAG, "no access token for the support server " + (if (server.isNullOrEmpty()) "(none configured)" else ""))
    }

    companion object {
        private const val TAG = "ToolKit"
    }
}
