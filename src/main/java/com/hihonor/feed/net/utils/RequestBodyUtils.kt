package com.hihonor.feed.net.utils

import okhttp3.RequestBody
import okio.Buffer

/**
 * Reads a request body as UTF-8 text (the token interceptor rewrites JSON bodies with it).
 */
object RequestBodyUtils {

    fun readBody(requestBody: RequestBody): String {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }
}
