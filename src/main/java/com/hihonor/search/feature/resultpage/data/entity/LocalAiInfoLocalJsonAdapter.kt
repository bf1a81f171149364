/*
 * Reads and writes LocalAiInfoLocal as a JSON object with at most two keys, localAiSw and
 * localAiSearchSubSw, both decoded by one shared nullable Int adapter. Unknown keys are skipped,
 * and an absent key or a JSON null leaves its field null. Writing names both keys in table order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalAiInfoLocalJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAiInfoLocal>() {
    private val options: JsonReader.Options =     JsonReader.Options.of(
        "localAiSw",
        "localAiSearchSubSw"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "localAiSw"
    )

    override fun fromJson(reader: JsonReader): LocalAiInfoLocal? {
        reader.beginObject()
        var localAiSw: Int? = null
        var localAiSearchSubSw: Int? = null
        while (reader.hasNext()) {
            // Index 0 maps to localAiSw and 1 to localAiSearchSubSw, following the key order in
            // options. For {"localAiSearchSubSw":2,"other":true}, the result has localAiSw null
            // and localAiSearchSubSw 2.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localAiSw = intAdapter.fromJson(reader)
                1 -> localAiSearchSubSw = intAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return LocalAiInfoLocal(
            localAiSw = localAiSw,
            localAiSearchSubSw = localAiSearchSubSw,)
    }

    override fun toJson(writer: JsonWriter, value: LocalAiInfoLocal?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localAiSw")
        intAdapter.toJson(writer, value.localAiSw)

        writer.name("localAiSearchSubSw")
        intAdapter.toJson(writer, value.localAiSearchSubSw)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiInfoLocal)"
}
