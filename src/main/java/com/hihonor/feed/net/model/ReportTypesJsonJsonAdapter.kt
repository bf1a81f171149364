/*
 * Reads and writes ReportTypesJson as an object holding one reportTypes array, whose elements go
 * through the list adapter that Moshi builds for a List of ReportTypeJson. Reading skips unknown
 * keys and fails if reportTypes is null or missing. Writing rejects a null value and emits the
 * single key.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReportTypesJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportTypesJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reportTypes")

    /**
     * Built from a parameterized List type so that each element is parsed as a ReportTypeJson. An
     * empty array yields an empty list, which passes the null checks.
     */
    private val listOfReportTypeJsonAdapter: JsonAdapter<List<ReportTypeJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReportTypeJson::class.java),
            emptySet(), "reportTypes")

    override fun fromJson(reader: JsonReader): ReportTypesJson {
        reader.beginObject()
        var reportTypes: List<ReportTypeJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If reportTypes appears more than once, the later list replaces the earlier one.
                0 -> reportTypes = listOfReportTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportTypes",
                    "reportTypes", reader)
            }
        }
        reader.endObject()
        // Absence of the key is detected only here, after the whole object has been read.
        return ReportTypesJson(
            reportTypes ?: throw Util.missingProperty("reportTypes", "reportTypes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, json: ReportTypesJson?) {
        if (json == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reportTypes")
        listOfReportTypeJsonAdapter.toJson(writer, json.reportTypes)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 matches the length of GeneratedJsonAdapter(ReportTypesJson): 21 + 15 + 1.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ReportTypesJson").append(')')
        }
    }
}
