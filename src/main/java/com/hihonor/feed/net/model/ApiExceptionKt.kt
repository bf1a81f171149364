/*
 * Maps a caught exception to an ApiException, choosing its code by the exception's type.
 */
@file:JvmName("ApiExceptionKt")

package com.hihonor.feed.net.model

import java.io.IOException
import java.util.concurrent.TimeoutException

internal fun getException(ex: Exception): ApiException {
    return when (ex) {
        is TimeoutException -> {
            ApiException(ApiException.SYSTEM_ERROR_TIME_OUT, "response time out")
        }

        is IOException -> {
            ApiException(ApiException.SYSTEM_ERROR_IO, "response io error")
        }

        else -> {
            ApiException(ApiException.SYSTEM_ERROR_UNKNOWN, "response unknown")
        }
    }
}
