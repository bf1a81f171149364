/*
 * Moshi helpers built on MoshiProvider: fromJson parses a string into the reified type, and toJson
 * serializes any value, yielding "" if the adapter returns null.
 */
package com.hihonor.hos.utils

import com.hihonor.hos.confusion.TypeCapture
import com.squareup.moshi.JsonAdapter
import unnamed.MoshiProvider

@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> String.fromJson(): T {
    val adapter = MoshiProvider.moshi.adapter<T>(object : TypeCapture<T>() {}.type)
    return adapter.fromJson(this) as T
}

internal fun Any.toJson(): String {
    val infoAdapter: JsonAdapter<Any> =
        MoshiProvider.moshi.adapter<Any>(object : TypeCapture<Any>() {}.type)
    return infoAdapter.toJson(this) ?: ""
}
