/*
 * Reads and writes LabelList as a JSON object through one shared string adapter. fromJson fills
 * name and color by option index and skips unknown keys, and toJson writes both names in a fixed
 * order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LabelListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LabelList>() {
    /**
     * Index 0 is name and 1 is color, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "color")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(LabelList)"

    override fun fromJson(reader: JsonReader): LabelList {
        var name: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its value null; a repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> color = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unread, so skipName must come before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LabelList(
            name = name,
            color = color
        )
    }

    override fun toJson(writer: JsonWriter, value: LabelList?) {
        if (value == null) {
            // Writing null needs the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
