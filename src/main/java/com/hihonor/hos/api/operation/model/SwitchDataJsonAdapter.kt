/*
 * Reads and writes SwitchData as a JSON object whose key and status must both be non-null strings.
 * fromJson collects both values into nullable locals and skips unknown names. Only after endObject
 * does it check that each value was found, so the constructor never receives a null.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchDataJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "key"
    )

    /**
     * The capacity of 32 is the exact length: 21 for the prefix, 10 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SwitchData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SwitchData {
        var key: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once, with the field name in the error,
                    // rather than being treated like an absent name.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key", "key", reader
                    )
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                }
            }
        }
        reader.endObject()
        // A name missing from the object fails here; for the input {"key":"a"}, the status check
        // throws a missingProperty error.
        return SwitchData(
            key
                ?: throw Util.missingProperty("key", "key",
                    reader),
            status
                ?: throw Util.missingProperty("status", "status",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwitchData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
