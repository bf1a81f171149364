/*
 * Converts between JSON objects and StatusJson with Moshi. fromJson reads the five fields in any
 * order and skips unknown keys. It holds each value in a local nullable variable and builds the
 * result only after endObject. A field that is missing throws a missing-property error, and a
 * field set to JSON null throws an unexpected-null error. toJson writes the same five names in a
 * fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class StatusJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StatusJson>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches in fromJson, from 0 for token to 4 for requestId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "biTag", "status",
            "timestamp", "requestId")

    /**
     * One adapter serves token, biTag, timestamp and requestId; "token" only labels it in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    public override fun fromJson(reader: JsonReader): StatusJson {
        var token: String? = null
        var biTag: String? = null
        var status: Int? = null
        var timestamp: String? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                1 -> biTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("biTag",
                        "biTag", reader)
                2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                3 -> timestamp = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> requestId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "requestId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in order. For example, {"token":"a"} passes token and then throws
        // missingProperty for biTag.
        return StatusJson(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                biTag = biTag ?: throw Util.missingProperty("biTag", "biTag", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader)
                )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: StatusJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("biTag")
        stringAdapter.toJson(writer, value_.biTag)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    public override fun toString(): String {
        // 32 is the exact length of "GeneratedJsonAdapter(StatusJson)": 21 characters, plus 10,
        // plus 1.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("StatusJson").append(')')
        return sb.toString()
    }
}
