/*
 * Reads and writes TailLabel as a JSON object with the keys labelStyle and labelText, both handled
 * by one nullable string adapter obtained from Moshi. Reading matches names by their position in
 * options and leaves any absent key as null; writing always emits both keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TailLabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TailLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("labelStyle", "labelText")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "labelStyle")

    public override fun fromJson(reader: JsonReader): TailLabel {
        var labelStyle: String? = null
        var labelText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, so branches 0 and 1
            // must stay in the same order as the strings there; -1 means an unknown key, whose
            // name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> labelStyle = nullableStringAdapter.fromJson(reader)
                1 -> labelText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TailLabel(
            labelStyle = labelStyle,
            labelText = labelText,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: TailLabel?) {
        // A null TailLabel is rejected here; callers that need null support wrap this adapter with
        // nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labelStyle")
        nullableStringAdapter.toJson(writer, `value`.labelStyle)
        writer.name("labelText")
        nullableStringAdapter.toJson(writer, `value`.labelText)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TailLabel").append(')')
    }
}
