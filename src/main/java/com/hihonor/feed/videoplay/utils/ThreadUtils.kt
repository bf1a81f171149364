/*
 * Runs work on one shared background HandlerThread, reached either as a Handler for Runnables or
 * as a coroutine dispatcher, so both kinds of work run one after another on the same thread.
 * runPostDaily debounces lifecycle-scoped work keyed by CoroutineContext: each call cancels the
 * pending job for that key, and the function runs on the main thread after the delay.
 */
package com.hihonor.feed.videoplay.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LifecycleCoroutineScope
import com.hihonor.servicecore.utils.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ThreadUtils {
    private const val TAG = "ThreadUtils"

    /**
     * Built on oneWorkHandler, so first use of either starts the same thread, and
     * launchWithOneThread blocks queue behind posted Runnables.
     */
    private val oneWorkerScope by lazy {
        CoroutineScope(oneWorkHandler.asCoroutineDispatcher())
    }

    internal val oneWorkHandler: Handler by lazy {
        val handlerThread = HandlerThread("HonorVideoPlay")
        handlerThread.start()
        val looper = handlerThread.looper
        Handler(looper)
    }

    /**
     * Holds the latest runPostDaily job per context key, so a newer call can cancel it.
     */
    internal val concurrentMap = ConcurrentHashMap<CoroutineContext, Job>()

    fun isMainThread(): Boolean {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
    }

    @SuppressLint("NewApi")
    fun launchRunnable(runnable: Runnable, delayTime: Long = 0, removePre: Boolean = true) {
        // Drops an earlier pending post of the same Runnable instance so only the newest delay
        // counts. Handler.hasCallbacks needs API 29, which is why the lint check is suppressed.
        if (removePre && oneWorkHandler.hasCallbacks(runnable)) {
            oneWorkHandler.removeCallbacks(runnable)
        }
        // Negative delays are clamped, so -50 posts immediately.
        oneWorkHandler.postDelayed(runnable, if (delayTime < 0) 0 else delayTime)
    }

    fun LifecycleCoroutineScope.runPostDaily(
        context: CoroutineContext,
        time: Long = 0,
        func: suspend () -> Unit,
    ) {
        // Locking on the context object keeps cancel, launch and store for one key from
        // interleaving.
        synchronized(context) {
            if (concurrentMap.containsKey(context)) {
                concurrentMap[context]?.cancel()
            }
            val launch = launch(context) {
                delay(time)
                if (isMainThread()) {
                    func()
                } else {
                    // If the given context runs the body off the main thread, func is moved to
                    // Dispatchers.Main, so func always runs on main.
                    withContext(Dispatchers.Main) {
                        func()
                    }
                }
            }
            concurrentMap[context] = launch
            // Removes this job's own entry on any completion, including cancellation; the Throwable
            // is logged when present.
            concurrentMap[context]?.invokeOnCompletion {
                // The two-argument remove deletes the entry only while it still maps to this job.
                // That way, an older job cancelled by a newer call does not remove its
                // replacement.
                concurrentMap.remove(context, launch)
                Logger.e(
                    TAG,
                    "runPostDaily $context==$time coroutineContextQueue:${concurrentMap.size}",
                    it
                )
            }
        }
    }

    fun launchWithOneThread(delayTime: Long = 0, block: () -> Unit) {
        oneWorkerScope.launch {
            // Zero or negative delays skip delay and run on the worker thread's next dispatch.
            if (delayTime > 0) delay(delayTime)
            block()
        }
    }
}
