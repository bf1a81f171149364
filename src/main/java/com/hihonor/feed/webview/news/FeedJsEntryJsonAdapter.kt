/*
 * Reads and writes the {"data": ...} envelope for messages between article pages and native code,
 * handing the payload to a Moshi adapter built for the single type argument T.
 */
package com.hihonor.feed.webview.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * 文章模版js通信协议json解析
 */
class FeedJsEntryJsonAdapter<T>(
            moshi: Moshi,
            types: Array<Type>
            ) : JsonAdapter<FeedJsEntry<T>>() {
    init {
        // Exactly one type argument is needed, because the payload adapter is built from types[0].
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("data")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(
        types[0], emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): FeedJsEntry<T> {
        var data: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null payload throws; if "data" appears twice, the later value wins.
                0 -> data = tNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the object had no "data" key, so a parsed entry never holds a null payload.
        return FeedJsEntry(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedJsEntry<T>?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(FeedJsEntry)")
    }
}
