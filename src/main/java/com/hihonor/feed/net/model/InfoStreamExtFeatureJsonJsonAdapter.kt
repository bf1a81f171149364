/*
 * Reads and writes InfoStreamExtFeatureJson as a JSON object with one optional enterTab string.
 * fromJson skips every other key and always calls the primary constructor, because the property
 * has no default. toJson always names enterTab and passes its value, null or not, to the string
 * adapter.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoStreamExtFeatureJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoStreamExtFeatureJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enterTab")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "enterTab")

    override fun fromJson(reader: JsonReader): InfoStreamExtFeatureJson {
        reader.beginObject()
        // Stays null when the key is absent, so a missing key and an explicit JSON null give the
        // same result.
        var enterTab: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enterTab = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return InfoStreamExtFeatureJson(enterTab = enterTab)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InfoStreamExtFeatureJson?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enterTab")
        nullableStringAdapter.toJson(writer, value_.enterTab)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of the returned label.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("InfoStreamExtFeatureJson").append(')') }
}
