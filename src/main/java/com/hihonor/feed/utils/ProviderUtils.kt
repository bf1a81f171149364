/*
 * Wraps a single content provider call: requestProvider acquires an unstable client for the uri,
 * invokes the named method with arg and extras, returns the resulting Bundle or null on an
 * exception, and closes the client whenever one was acquired. The constants give callers provider
 * uris, method names, bundle keys and a success code.
 */
package com.hihonor.feed.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.hihonor.servicecore.utils.Logger

object ProviderUtils {
    const val HIBOARD_QUERY_MUID = "hiboard_query_muid"

    const val GET_DEVICE_ID_AUTHORITY = "content://com.hihonor.hiboard.provider.info"

    const val TAGS_AUTHORITY = "content://com.hihonor.hifeed.provider.feed_entry"
    const val QUERY_INTEREST_LABEL = "query_interest_label_tags_v1"
    const val UPDATE_INTEREST_LABEL = "update_interest_label_tags_v1"

    const val BUNDLE_CODE = "bundle_code_key"
    const val BUNDLE_RESULT = "bundle_result_key"

    const val CODE_SUCCESS = "200"

    private const val TAG = "hiFeedProviderUtils"

    /**
     * provider 获取
     */
    fun requestProvider(
        mContext: Context?,
        uri: String,
        method: String,
        arg: String?,
        extras: Bundle?
    ): Bundle? {
        // A null context or a uri with no provider leaves the client null, so the call is skipped
        // and null is returned without an exception.
        val providerClient =
            mContext?.contentResolver?.acquireUnstableContentProviderClient(Uri.parse(uri))
        try {
            val massage = providerClient?.call(method, arg, extras)
            Logger.d(TAG, "requestProvider back bundle=" + massage)
            return massage
        } catch (e: Exception) {
            Logger.e(TAG, "requestProvider error : $e")
            Logger.w(TAG, "requestProvider back null")
            return null
        } finally {
            providerClient?.close()
        }
    }

}
