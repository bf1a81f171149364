/*
 * Reads and writes ReportTypeJson as a JSON object with id and name keys, and both keys are parsed
 * with one shared string adapter. Reading skips unknown keys and requires both keys to be present
 * with non-null values. Writing rejects a null value and emits id first, then name.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportTypeJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportTypeJson>() {
    /**
     * Index 0 is id and index 1 is name, which is what the when branches below expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ReportTypeJson {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value throws at once, while a missing key is only caught after the loop
                // ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
            }
        }
        reader.endObject()
        // If a key appears more than once, the last value read wins, because each branch
        // overwrites its local variable.
        return ReportTypeJson(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, json: ReportTypeJson?) {
        // Callers that need null support must wrap this adapter with nullSafe.
        if (json == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, json.id)
        writer.name("name")
        stringAdapter.toJson(writer, json.name)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the length of GeneratedJsonAdapter(ReportTypeJson): 21 + 14 + 1.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ReportTypeJson").append(')')
        }
    }
}
