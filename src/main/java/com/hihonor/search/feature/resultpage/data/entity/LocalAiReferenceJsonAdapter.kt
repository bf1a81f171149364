/*
 * Converts LocalAiReference to and from a JSON object with the keys index, title and bizKId, and
 * treats all three as optional. fromJson matches each key to its position in options. A repeated
 * key keeps its last value and unknown keys are dropped, so a missing or null key becomes a null
 * constructor argument. toJson writes all three keys in the same order, nulls included.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalAiReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAiReference>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("index", "title", "bizKId")

    private val indexAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "index"
    )

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): LocalAiReference {
        var index: Int? = null
        var title: String? = null
        var bizKId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { index = indexAdapter.fromJson(reader) }
                1 -> { title = titleAdapter.fromJson(reader) }
                // The same nullable String adapter reads both title and bizKId.
                2 -> { bizKId = titleAdapter.fromJson(reader) }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalAiReference(index, title, bizKId)
    }

    override fun toJson(writer: JsonWriter, value: LocalAiReference?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("index")
        indexAdapter.toJson(writer, value.index)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("bizKId")
        titleAdapter.toJson(writer, value.bizKId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiReference)"
}
