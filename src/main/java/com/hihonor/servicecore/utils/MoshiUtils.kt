package com.hihonor.servicecore.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * The feed's one Moshi instance: the generated `XxxJsonAdapter` classes are found by their
 * `@JsonClass(generateAdapter = true)` names, other Kotlin classes go through reflection.
 */
object MoshiUtils {

    @get:JvmName("moshiBuild")
    val moshiBuild: Moshi by lazy { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }

    fun getMoshiBuild(): Moshi = moshiBuild

    fun <T> getAdapter(type: Type): JsonAdapter<T> = moshiBuild.adapter(type)

    fun <T> fromJson(json: String?, type: Type): T? =
        if (json.isNullOrEmpty()) null else getAdapter<T>(type).fromJson(json)

    /** The class form FeedSdkConfigUseCase calls (its result type is the class's). */
    fun <T> fromJson(json: String?, cls: Class<T>): T? = fromJson<T>(json, cls as Type)

    fun <T> toJson(value: T?, type: Type): String? = getAdapter<T>(type).toJson(value)

    /** The type-first form FeedBridgeWebView calls. */
    fun <T> toJson(type: Type, value: T?): String? = toJson(value, type)

    inline fun <reified T> toJson(value: T?): String? = getAdapter<T>(T::class.java).toJson(value)
}

/** This value as JSON ("" when it cannot be written). */
inline fun <reified T> T.toJson(): String = runCatching { MoshiUtils.toJson(this) }.getOrNull() ?: ""

/** [value] as JSON of the given type (null when it cannot be written). */
fun <T> toJson(value: T?, type: Type): String? = runCatching { MoshiUtils.toJson(value, type) }.getOrNull()
