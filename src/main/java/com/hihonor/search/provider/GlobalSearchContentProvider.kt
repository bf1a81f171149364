/*
 * Answers search-switch queries and AI-switch call() requests from other processes, while insert,
 * update, delete and getType do nothing. query matches the URI against ServiceUriMatcher and keeps
 * SwitchResultCursor.EMPTY unless the code equals some ServiceUriCode.matchId. On a match, the
 * "type" parameter picks the answer: "1" builds a table from the improvement-plan preference, and
 * anything else gives one error row. call blocks on AiSwitchQueryCoroutine and hands a null result
 * to the base ContentProvider.call.
 */
package com.hihonor.search.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import kotlinx.coroutines.runBlocking
import unnamed.AiSwitchQueryCoroutine
import unnamed.SearchAiConfig
import unnamed.SearchUrlUtils
import unnamed.ServiceUriCode
import unnamed.ServiceUriMatcher
import unnamed.SharePrefUtil
import unnamed.SwitchResultCursor
import unnamed.buildResultTable

@NBSInstrumented
class GlobalSearchContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        LogUtils.i(TAG, "onCreate  tid:" + Thread.currentThread())
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Stays the answer when no ServiceUriCode has the matched code, including UriMatcher's
        // no-match value, because run is then skipped.
        var result: Cursor? = SwitchResultCursor.EMPTY
        LogUtils.i(TAG, "Query is ${uri.query}")
        val uriCode = ServiceUriMatcher.uriMatcher.match(uri)
        ServiceUriCode.values().find {
            it.matchId == uriCode
        }?.run {
            // A missing or unknown "type" parameter, such as "2", falls to the error branch rather
            // than returning EMPTY.
            result = when (SearchUrlUtils.getQueryParam(uri, "type")) {
                "1" -> {
                    // An unset preference reads as true, so the switch is reported open until
                    // false has been stored.
                    val isOpen = SharePrefUtil.getBooleanPref(SHARE_IMPROVEMENT_PLAN, true)
                    LogUtils.i(
                        "ServiceSwitchQuery",
                        "IMPROVEMENT_PLAN switch is $isOpen"
                    )
                    buildResultTable(isOpen)
                }
                else -> {
                    LogUtils.i("ServiceSwitchQuery", "query error invalid param")
                    val cursor = SwitchResultCursor()
                    // The error row has three columns: code -100, the message, and null in the
                    // last column.
                    cursor.addRow(arrayOf<Any?>(-100, "invalid parameter", null))
                    cursor
                }
            }
        }
        return result
    }

    /**
     * These return null or 0, so the provider can only be read.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        NBSRunnableInstrumentation.preRunMethod(this)
        LogUtils.i(
            TAG,
            "call method:" + method + ", arg:" + arg + ", extras:" + extras
        )
        val isEnabled = SearchAiConfig.aiSearchEnabled

        // Blocks the binder thread until the coroutine finishes; a null result falls back to
        // ContentProvider.call, which returns null by default. The tree holds no ProviderCallTask
        // (the step run before each answered query), so none is given.
        val providerTask: (suspend () -> Any?)? = null
        // 阻塞执行查询协程，无结果时交给父类处理
        val result = (runBlocking {
            // A null arg is passed as an empty string, so the coroutine never receives null there.
            AiSwitchQueryCoroutine(method, arg.orEmpty(), providerTask, extras)
        } as Bundle?)?.also {
            it.toString()
        } ?: super.call(method, arg, extras)
        // The closing hook runs after the fallback, so it covers both the coroutine path and the
        // super.call path.
        NBSRunnableInstrumentation.sufRunMethod(this)
        return result
    }

    companion object {
        private const val TAG = "GlobalSearchContentProvider"
        private const val SHARE_IMPROVEMENT_PLAN = "improvementplan"
    }
}
