/*
 * Serves gesture and search-tag traffic through a ContentProvider. The call method checks each
 * "move" event's session against GestureDispatcher state, restarts an 800 ms timeout and posts
 * start or animation tasks to the main thread, answering with a searchReady flag; "end" goes to
 * GestureDispatcher.onGestureEnd. Queries switch on the first path segment, either posting a
 * GestureActionTask or exposing AnalyticsHolder.pendingTag as a one-row cursor, and delete clears
 * that tag, so get_all and delete act as a read-then-clear pair. Insert and update change nothing.
 */
package com.hihonor.search.feature.mainpage.receiver

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import unnamed.ActivityStack
import unnamed.AnalyticsHolder
import unnamed.DispatchTask4
import unnamed.DispatchStartTask
import unnamed.GestureActionTask
import unnamed.GestureDispatcher

@NBSInstrumented
class SPContentProvider : ContentProvider() {
    /**
     * Every return path calls sufRunMethod after the preRunMethod at the top, so any new early
     * return must do the same.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        NBSRunnableInstrumentation.preRunMethod(this)
        if (method == "move") {
            val result = Bundle()
            var searchReady = false
            if (extras != null) {
                // Recorded for every move that carries extras, including ones rejected below.
                GestureDispatcher.lastEndRealtime.set(SystemClock.elapsedRealtime())
                val isAnimation = extras.getBoolean("isAnimation")
                val session = extras.getString("session")
                val time = extras.getLong("time")
                val distance = extras.getInt("distance")
                val animator = GestureDispatcher.getGestureAnimator(ActivityStack.getTopActivity() as? ComponentActivity)
                LogUtils.i(
                    "GestureDispatcherV3",
                    "move isAnimation:$isAnimation,mLastEndSession:${GestureDispatcher.lastEndSession} ,session:$session" +
                        " time:$time mLastEventTime:${GestureDispatcher.lastEndTime.get()}mStartID:${animator?.startId}"
                )
                // A move is acted on only when its session is not the one that last ended, the top
                // activity's animator started that same session, and tryUpdateTime accepts the
                // time; otherwise only a log line is written and searchReady stays false.
                if (GestureDispatcher.lastEndSession == session) {
                    LogUtils.i("GestureDispatcherV3", "mLastEndSession == session")
                } else if (animator == null || animator.startId != session) {
                    LogUtils.i("GestureDispatcherV3", "getAnimatorV9 is null")
                } else if (GestureDispatcher.INSTANCE.tryUpdateTime(time, false)) {
                    if (GestureDispatcher.currentSession.isEmpty() || GestureDispatcher.currentSession != session) {
                        GestureDispatcher.currentSession = session.toString()
                    }
                    // Restart the reset timeout for this gesture
                    val handler = GestureDispatcher.getMainHandler()
                    // Removing before posting keeps a single pending timeout, so it fires 800 ms
                    // after the last accepted move rather than the first.
                    handler.removeCallbacks(GestureDispatcher.timeoutTask.value as Runnable)
                    GestureDispatcher.getMainHandler().postDelayed(GestureDispatcher.timeoutTask.value as Runnable, 800L)
                    if (!isAnimation) {
                        searchReady = animator.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        // compareAndSet lets only the first ready move post DispatchStartTask
                        // while startPosted is false; later moves see true and post nothing.
                        if (searchReady && GestureDispatcher.startPosted.compareAndSet(false, true)) {
                            GestureDispatcher.getMainHandler().post(DispatchStartTask(session, animator))
                        }
                    } else {
                        // In animation mode each accepted move posts a DispatchTask4 with its
                        // distance and reports ready without checking the lifecycle.
                        searchReady = true
                        GestureDispatcher.getMainHandler().post(DispatchTask4(session, animator, distance, 10))
                    }
                } else {
                    LogUtils.i("GestureDispatcherV3", "isUpdateLastTime")
                }
            }
            result.putBoolean("searchReady", searchReady)
            NBSRunnableInstrumentation.sufRunMethod(this)
            return result
        }
        if (method == "end") {
            GestureDispatcher.INSTANCE.onGestureEnd(extras)
        }
        // "end" also falls through to here, and the base ContentProvider.call returns null.
        val result = super.call(method, arg, extras)
        NBSRunnableInstrumentation.sufRunMethod(this)
        return result
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // A path such as "/finish" splits into ["", "finish"], so index 1 is the first segment; a
        // null path or a missing segment matches neither branch.
        val pathList = uri.path?.split("/")
        when (pathList?.getOrNull(1)) {
            "finish" -> {
                Handler(Looper.getMainLooper()).post(GestureActionTask(9))
            }

            "get_all" -> {
                val pendingTag = AnalyticsHolder.pendingTag
                if (pendingTag.isNotEmpty()) {
                    val matrixCursor = MatrixCursor(arrayOf("search", "cursor_type", "cursor_value"))
                    matrixCursor.addRow(arrayOf<Any>("search", "string", pendingTag))
                    return matrixCursor
                }

            }
        }
        // Reached for finish, for an empty tag and for any other path.
        return null
    }

    override fun getType(uri: Uri): String?= ""

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Clears the tag that get_all reads, whatever the uri or selection, and reports 0 rows.
        AnalyticsHolder.pendingTag = ""
        return defaultResult
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean { return true
    }

    companion object {
        const val defaultResult = 0
    }
}
