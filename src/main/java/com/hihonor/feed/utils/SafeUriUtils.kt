/*
 * Extension that returns a Uri's query parameter, or an empty string for a null Uri, an absent key
 * or a thrown exception.
 */
package com.hihonor.feed.utils

import android.net.Uri
import com.hihonor.servicecore.utils.Logger

object SafeUriUtils {

    fun Uri?.getQueryParameter(key: String): String {
       return try {
            this?.getQueryParameter(key) ?: ""
        } catch (e: Exception) {
            Logger.e("getQueryParameter Exception key is $key")
            ""
        }
    }
}
