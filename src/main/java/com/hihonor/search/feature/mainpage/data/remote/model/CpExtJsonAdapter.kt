/*
 * Reads and writes CpExt as a JSON object with a single extMap key, handing the nested value to
 * the ExtMap adapter obtained from Moshi. Other keys are skipped, and a missing key leaves extMap
 * null, which matches the class default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CpExtJsonAdapter(moshi: Moshi) : JsonAdapter<CpExt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("extMap")

    private val nullableExtMapAdapter: JsonAdapter<ExtMap?> = moshi.adapter(
        ExtMap::class.java,
        emptySet(),
        "extMap",
    )

    override fun fromJson(reader: JsonReader): CpExt {
        reader.beginObject()
        var extMap: ExtMap? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated extMap key overwrites the earlier one, and a JSON null yields null.
                0 -> extMap = nullableExtMapAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CpExt(
            extMap,
        )
    }

    override fun toJson(writer: JsonWriter, value: CpExt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extMap")
        // extMap is written even when null, subject to the writer's serializeNulls setting.
        nullableExtMapAdapter.toJson(writer, value.extMap)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CpExt)"
}
