/*
 * Maps ReadActionJson to and from JSON using Moshi, with separate Long and Int adapters for its
 * two non-null fields. fromJson keeps each field in a nullable local so it can tell a key that
 * never appeared from one that was read, and builds the object only after endObject.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReadActionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReadActionJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "percent")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "eventTime"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "percent"
    )

    override fun fromJson(reader: JsonReader): ReadActionJson {
        reader.beginObject()
        var eventTime: Long? = null
        var percent: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A value that the adapter returns as null is rejected at once with
                    // unexpectedNull rather than stored.
                    eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                }
                1 -> {
                    percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null and fails here with missingProperty;
        // for example, {"percent":50} throws for eventTime.
        return ReadActionJson(
            eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
            percent = percent ?: throw Util.missingProperty("percent", "percent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadActionJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventTime")
        longAdapter.toJson(writer, value.eventTime)
        writer.name("percent")
        intAdapter.toJson(writer, value.percent)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 matches GeneratedJsonAdapter(ReadActionJson): 21 + 14 + 1.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ReadActionJson").append(')')
        }
    }
}
