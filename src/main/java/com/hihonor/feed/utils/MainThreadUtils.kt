/*
 * Runs a block on the main thread. If the caller is already on the main looper, the block runs
 * immediately and synchronously. Otherwise it is launched in a new MainScope coroutine and runs
 * later, asynchronously.
 */
package com.hihonor.feed.utils

import android.os.Looper
import com.hihonor.servicecore.utils.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object MainThreadUtils {
    fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    fun launch(block: () -> Unit) {
        if (isMainThread()) {
            LogUtils.d("MainThreadUtils launch in main looper")
            block.invoke()
        } else {
            LogUtils.d("MainThreadUtils launch in io thread, relaunch in main scope")
            MainScope().launch {
                block.invoke()
            }
        }
    }
}
