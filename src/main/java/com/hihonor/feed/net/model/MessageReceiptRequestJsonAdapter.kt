/*
 * Converts MessageReceiptRequest to and from a JSON object with the keys media and statuses, using
 * adapters fetched from Moshi at construction. Reading takes the keys in any order and skips
 * unknown keys. The object is built only after the closing brace, so a missing or null field fails
 * the whole read.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageReceiptRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageReceiptRequest>() {
    /**
     * selectName returns the position in this list, so 0 means media and 1 means statuses, as the
     * when in fromJson expects.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media", "statuses")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "media"
    )

    private val listOfStatusJsonAdapter: JsonAdapter<List<StatusJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatusJson::class.java),
            emptySet(), "statuses")

    /**
     * The capacity 43 is the exact length: 21 characters of prefix, 21 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MessageReceiptRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageReceiptRequest {
        reader.beginObject()
        var media: String? = null
        var statuses: List<StatusJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here with the reader's path, while a key that
                    // never appears is caught after the loop. A repeated key overwrites the
                    // earlier value.
                    media = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
                        "media", reader)
                }
                1 -> {
                    statuses = listOfStatusJsonAdapter.fromJson(reader)
                    if (statuses == null) {
                        throw Util.unexpectedNull("statuses", "statuses", reader)
                    }
                }
            }
        }
        reader.endObject()
        return MessageReceiptRequest(
            media = media ?: throw Util.missingProperty("media", "media", reader),
            statuses = statuses ?: throw Util.missingProperty("statuses", "statuses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageReceiptRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        stringAdapter.toJson(writer, value_.media)
        writer.name("statuses")
        listOfStatusJsonAdapter.toJson(writer, value_.statuses)
        writer.endObject()
    }
}
