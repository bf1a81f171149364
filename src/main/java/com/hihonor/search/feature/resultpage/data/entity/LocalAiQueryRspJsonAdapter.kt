/*
 * Converts LocalAiQueryRsp to and from JSON with two optional keys, isEnd and choices. Reading
 * skips unknown keys and leaves a missing or null key as null, and a repeated key keeps the last
 * value read. Writing names isEnd and then choices.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocalAiQueryRspJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAiQueryRsp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isEnd", "choices")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnd")
    /**
     * Types.newParameterizedType builds the List<LocalAiChoice> type, so Moshi returns a
     * collection adapter that decodes each array element with the adapter for LocalAiChoice. An
     * empty JSON array gives an empty list, not null.
     */
    private val listAdapter: JsonAdapter<List<LocalAiChoice>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LocalAiChoice::class.java), emptySet(),
            "choices",
        )

    override fun fromJson(reader: JsonReader): LocalAiQueryRsp? {
        var isEnd: Boolean? = null
        var choices: List<LocalAiChoice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isEnd = booleanAdapter.fromJson(reader)
                1 -> choices = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LocalAiQueryRsp(
            isEnd = isEnd,
            choices = choices,
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAiQueryRsp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnd")
        booleanAdapter.toJson(writer, value.isEnd)
        writer.name("choices")
        listAdapter.toJson(writer, value.choices)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiQueryRsp)"
}
