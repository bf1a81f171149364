/*
 * Adds each interceptor of a list to the builder in list order, ignoring null.
 */
@file:JvmName("RetrofitClientManagerKt")

package com.hihonor.feed.net

import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addInterceptors(interceptors: List<Interceptor>?) {
    interceptors?.forEach {
        addInterceptor(it)
    }
}
