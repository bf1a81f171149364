/*
 * Exposes a content provider whose only working entry point is call(). call() first runs checkSign
 * on the caller; checkSign returns null on success or a failure bundle. A failure bundle is both
 * reported through onFreControlFail and returned to the caller. On success the arg JSON is parsed
 * into FreControlResult entries and handed to onFreControlSuccess, and the caller gets a bundle
 * built with code 200.
 */
package com.hihonor.hos.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.hihonor.hos.provider.model.FreControlResult
import com.hihonor.hos.utils.AppLogger
import com.hihonor.hos.utils.CallerSignConfig
import com.squareup.moshi.Types
import unnamed.CoroutineLauncher
import unnamed.BundleUtils2
import unnamed.HosGlobalClient
import unnamed.MoshiProvider

/**
 * Base provider that checks the calling package and its signature before
 * handing the frequency-control results passed in [call] to the subclass.
 */
abstract class HosBaseContentProvider : ContentProvider() {
    /**
     * Receives the list parsed from arg: null when arg was null, and empty when the JSON was null
     * or failed to parse.
     */
    abstract fun onFreControlSuccess(freControl: List<FreControlResult>?)
    abstract fun onFreControlFail(errorCode: Int, message: String)

    /**
     * Returns null when the caller passes, otherwise a bundle with code 1002 for a missing or
     * non-whitelisted package or 1003 for a missing or mismatched signature. It reads
     * callingPackage, so it has to run while a call is being handled.
     */
    private fun checkSign(): Bundle? {
        val callerName = callingPackage
        AppLogger.Companion.debug("$TAG-> callerName ==$callerName")
        if (callerName.isNullOrBlank()) {
            AppLogger.Companion.warn("$TAG->call  checkAndReturn->package name is null")
            val bundle = Bundle()
            BundleUtils2.setCodeAndMessage(bundle, 1002, "package name is null")
            return bundle
        }

        // The whitelist maps a package name to its accepted signature hashes joined by "|".
        val lazyCfg = CallerSignConfig.whitelist
        if (!lazyCfg.value.containsKey(callerName)) {
            AppLogger.Companion.warn("$TAG->call  checkAndReturn->package name is not pass")
            val bundle = Bundle()
            BundleUtils2.setCodeAndMessage(bundle, 1002, "package name is not pass")
            return bundle
        }
        val mHosClient = HosGlobalClient.getSharedClient()
        val context: Context? = mHosClient.getContext()
        // Without a context from the shared client no hash can be computed, so the caller fails
        // with 1003.
        val callerSign = if (context == null) {
            AppLogger.Companion.info("AIDLUtil getXMLResourceParser context is null")
            null
        } else {
            CoroutineLauncher.getPackageSignatureHash(context, callerName)
        }
        if (callerSign == null || callerSign.isBlank()) {
            AppLogger.Companion.warn("$TAG->call  checkAndReturn->sign is null")
            val bundle = Bundle()
            BundleUtils2.setCodeAndMessage(bundle, 1003, "sign is null")
            return bundle
        }

        val arr = lazyCfg.value.get(callerName)
        val passList =
            if (arr == null) {
                null
            } else {
                // For example "abc|def" gives [abc, def], and a caller hash of def passes;
                // matching is exact, with no trimming or case folding.
                arr.split("|")
            }
        if (passList != null && !passList.isEmpty()) {
            AppLogger.Companion.debug("AIDLUtil callerSign : $callerSign")
            if (passList.contains(callerSign)) {
                return null
            }
        }
        // Reached when the whitelist entry is null or no listed hash equals the caller's hash.
        AppLogger.Companion.warn("$TAG->call  checkAndReturn->sign is not pass")
        val bundle = Bundle()
        BundleUtils2.setCodeAndMessage(bundle, 1003, "sign is not pass")
        return bundle
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * The data methods are inert: query, getType and insert return null, and delete and update
     * return -1.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    override fun call(authority: String, method: String, arg: String?, extras: Bundle?): Bundle? {
        AppLogger.Companion.debug("$TAG-> call  start")
        val checkResult = checkSign()
        var code: Int
        var msg: String?
        if (null != checkResult) {
            // Reads the code and message keys back from the failure bundle, falling back to 256
            // and an empty message, so the subclass sees the same failure the caller receives.
            code = checkResult.getInt("code", 256)
            msg = checkResult.getString("message")
            onFreControlFail(code, if (msg == null) "" else msg)
            return checkResult
        }
        AppLogger.Companion.debug("$TAG-> call  arg==$arg")
        var responseTriggerList: MutableList<FreControlResult>? = null
        try {
            val type = arg

            // A null arg skips parsing and leaves the list null. Invalid JSON or a missing trigger
            // throws and is replaced with an empty list, so call() still reports success.
            if (type != null) {
                val newParameterizedType = Types.newParameterizedType(
                    MutableList::class.java,
                    FreControlResult::class.java,
                )
                val adapter = MoshiProvider.moshi.adapter<MutableList<FreControlResult>>(newParameterizedType)
                responseTriggerList = adapter.fromJson(type)
                if (responseTriggerList == null) {
                    responseTriggerList = ArrayList()
                }
            }
        } catch (e: java.lang.Exception) {
            AppLogger.Companion.error("$TAG-> call  error:${e.message}")
            responseTriggerList = ArrayList()
        }
        AppLogger.Companion.debug("$TAG-> call  success  responseTriggerList==" + responseTriggerList)
        onFreControlSuccess(responseTriggerList)
        code = 200
        msg = "success"
        val response = Bundle()
        BundleUtils2.setCodeAndMessage(response, code, msg!!)
        return response
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    companion object {
        private const val TAG = "HosBaseContentProvider->"
        const val FRE_PIN_CARD_TYPE: String = "1"
        const val FRE_FATIGUE_TYPE: String = "2"
    }
}
