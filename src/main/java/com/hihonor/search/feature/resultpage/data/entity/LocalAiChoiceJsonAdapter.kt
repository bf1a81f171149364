/*
 * Converts LocalAiChoice to and from JSON objects with the keys index, message and finishReason.
 * It delegates each value to an adapter from the Moshi instance, and the message adapter handles
 * the nested OutputMessage. Reading needs no presence mask, because every constructor parameter is
 * nullable with no default.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalAiChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAiChoice>() {

    /**
     * The position of each name is the branch number that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "index",
        "message",
        "finishReason",
    )

    /**
     * Boxed Int type, so index may be null in either direction.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "index",
    )

    private val outputMessageAdapter: JsonAdapter<OutputMessage?> = moshi.adapter(
        OutputMessage::class.java,
        emptySet(),
        "message",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "finishReason",
    )

    override fun toJson(writer: JsonWriter, value_: LocalAiChoice?) {
        // A null choice is rejected. Use nullSafe() to allow nulls.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("index")
        integerAdapter.toJson(writer, value_.index)
        writer.name("message")
        outputMessageAdapter.toJson(writer, value_.message)
        writer.name("finishReason")
        stringAdapter.toJson(writer, value_.finishReason)
        writer.endObject()
    }

    /**
     * A missing key simply leaves its value null, so the constructor is always called directly. A
     * repeated key keeps its last value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): LocalAiChoice {
        var index: Int? = null
        var message: OutputMessage? = null
        var finishReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> index = integerAdapter.fromJson(reader)
                1 -> message = outputMessageAdapter.fromJson(reader)
                2 -> finishReason = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LocalAiChoice(index, message, finishReason)
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiChoice)"
}
