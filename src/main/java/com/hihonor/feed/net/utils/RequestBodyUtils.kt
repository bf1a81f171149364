package com.hihonor.feed.net.utils

import java.nio.charset.Charset
import okhttp3.RequestBody
import okio.Buffer

/**
 * Shared charset constant, resolved once through the standard UTF-8 name.
 */
val UTF8: Charset = Charset.forName("UTF-8")

/**
 * Reads a request body as text in [UTF8] (the token interceptor rewrites JSON bodies with it).
 */
object RequestBodyUtils {

    fun readBody(requestBody: RequestBody): String {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return buffer.readString(UTF8)
    }
}
