/*
 * Converts AdDownloadStyleInfo to and from JSON with Moshi. fromJson matches each name against a
 * fixed Options list by index and reads the value with one shared String? adapter. toJson writes
 * all four fields in the same order, nulls included. The options list, the index cases and the
 * data class properties must stay in step.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 应用下载按钮文案样式的样式（模版相关）
 */
class AdDownloadStyleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdDownloadStyleInfo>() {

    /**
     * Order matters: selectName returns the position in this list, so cases 0 to 3 in fromJson
     * refer to these entries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "installStyle",
        "installText",
        "openStyle",
        "openText"
    )

    /**
     * One String? adapter is reused for all four fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "installStyle")

    override fun fromJson(reader: JsonReader): AdDownloadStyleInfo {
        reader.beginObject()

        var installStyle: String? = null
        var installText: String? = null
        var openStyle: String? = null
        var openText: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null yields null.
                0 -> installStyle = nullableStringAdapter.fromJson(reader)
                1 -> installText = nullableStringAdapter.fromJson(reader)
                2 -> openStyle = nullableStringAdapter.fromJson(reader)
                3 -> openText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys missing from the input stay null, the same as the data class defaults.
        return AdDownloadStyleInfo(
            installStyle = installStyle,
            installText = installText,
            openStyle = openStyle,
            openText = openText
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdDownloadStyleInfo?) {
        // Null is rejected here; wrapping the adapter with nullSafe() writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("installStyle")
        nullableStringAdapter.toJson(writer, value_.installStyle)

        writer.name("installText")
        nullableStringAdapter.toJson(writer, value_.installText)

        writer.name("openStyle")
        nullableStringAdapter.toJson(writer, value_.openStyle)

        writer.name("openText")
        nullableStringAdapter.toJson(writer, value_.openText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdDownloadStyleInfo)"
}
