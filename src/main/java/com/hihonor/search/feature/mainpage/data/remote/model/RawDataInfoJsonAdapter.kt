/*
 * Converts RawDataInfo to and from JSON with Moshi, reading and writing its two nullable string
 * fields, showUrl and clickUrl, through one shared String adapter. fromJson matches each key
 * against a precomputed options table and skips keys it does not know. toJson rejects a null
 * value, then writes both keys even when their values are null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RawDataInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RawDataInfo>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("showUrl", "clickUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "showUrl")

    override fun fromJson(reader: JsonReader): RawDataInfo {
        var showUrl: String? = null
        var clickUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns an index into options, so 0 means showUrl and 1 means clickUrl,
            // while -1 means the name is not in the table.
            when (reader.selectName(this.options)) {
                0 -> showUrl = this.nullableStringAdapter.fromJson(reader)
                1 -> clickUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next key, and
                    // a key that never appears leaves its field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RawDataInfo(
                showUrl = showUrl,
                clickUrl = clickUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: RawDataInfo?) {
        // A null card cannot be written here; only a nullSafe wrapper turns it into JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("showUrl")
        this.nullableStringAdapter.toJson(writer, value.showUrl)
        writer.name("clickUrl")
        this.nullableStringAdapter.toJson(writer, value.clickUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RawDataInfo").append(')') }
}
