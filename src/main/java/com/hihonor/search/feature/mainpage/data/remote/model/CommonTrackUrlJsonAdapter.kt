/*
 * Converts CommonTrackUrl to and from a JSON object keyed impTrackUrl and clickTrackUrl. fromJson
 * collects the values into locals and clears one mask bit per key it sees. It then builds the
 * object through the primary constructor, or through a cached reflective constructor when a key
 * was missing. toJson writes both keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CommonTrackUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonTrackUrl>() {

    /**
     * Index 0 is impTrackUrl and index 1 is clickTrackUrl, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "impTrackUrl",
        "clickTrackUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "impTrackUrl")

    /**
     * Filled on the first read that lacks a key and reused after that; a race between readers only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommonTrackUrl>? = null

    override fun fromJson(reader: JsonReader): CommonTrackUrl {
        var impTrackUrl: String? = null
        var clickTrackUrl: String? = null
        // Set bits mark parameters still left to their defaults.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    impTrackUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    clickTrackUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Names not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both bits 0 and 1 were cleared, so both keys were read.
        if (mask == 0xFFFFFFFC.toInt()) {
            return CommonTrackUrl(
                impTrackUrl,
                clickTrackUrl
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: CommonTrackUrl::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: a body with only clickTrackUrl leaves mask 0xFFFFFFFE, so impTrackUrl gets
            // its null default. Because both defaults are null, this yields the same values as the
            // primary constructor would.
            return constructor.newInstance(impTrackUrl, clickTrackUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommonTrackUrl?) {
        // Null is refused here; wrap the adapter with nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("impTrackUrl")
        nullableStringAdapter.toJson(writer, value.impTrackUrl)
        writer.name("clickTrackUrl")
        nullableStringAdapter.toJson(writer, value.clickTrackUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommonTrackUrl)"
    }
}
