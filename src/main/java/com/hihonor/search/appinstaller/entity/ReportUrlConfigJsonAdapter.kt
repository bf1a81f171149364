/*
 * Converts ReportUrlConfig to and from JSON with Moshi. Seven key names map by index to the seven
 * list fields. One List<String> adapter, built from a parameterized type, reads and writes each of
 * them. Reading leaves any absent key as null and calls the constructor directly, since no
 * parameter has a default to apply. Writing emits all seven keys in declaration order.
 */
package com.hihonor.search.appinstaller.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("AdaptivityIssue", "ForbiddenComment")
/**
 * Adapter for [ReportUrlConfig].
 */
class ReportUrlConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportUrlConfig>() {
    /**
     * selectName returns a key's position in this list, and the when cases in fromJson depend on
     * it, so reordering the list would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("downloadStart", "downloadSuccess",
            "downloadFail", "installStart", "installSuccess", "installFail", "click")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime so Moshi can supply a
     * list adapter; because the adapter is nullable, a JSON null gives null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "downloadStart")

    override fun fromJson(reader: JsonReader): ReportUrlConfig {
        reader.beginObject()
        var downloadStart: List<String>? = null

        var downloadSuccess: List<String>? = null

        var downloadFail: List<String>? = null

        var installStart: List<String>? = null

        var installSuccess: List<String>? = null

        var installFail: List<String>? = null

        var click: List<String>? = null

        while (reader.hasNext()) {
            // Keys outside options return -1 and are skipped, both name and value, so extra JSON
            // keys do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key seen twice is read twice, and the later list replaces the earlier one.
                0 -> downloadStart = listOfStringAdapter.fromJson(reader)
                1 -> downloadSuccess = listOfStringAdapter.fromJson(reader)
                2 -> downloadFail = listOfStringAdapter.fromJson(reader)
                3 -> installStart = listOfStringAdapter.fromJson(reader)
                4 -> installSuccess = listOfStringAdapter.fromJson(reader)
                5 -> installFail = listOfStringAdapter.fromJson(reader)
                6 -> click = listOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys never seen keep their initial null; for example, {"click":["a"]} yields click = [a]
        // and null for the other six fields.
        return ReportUrlConfig(
            downloadStart = downloadStart,
            downloadSuccess = downloadSuccess,
            downloadFail = downloadFail,
            installStart = installStart,
            installSuccess = installSuccess,
            installFail = installFail,
            click = click
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportUrlConfig?) {
        // Writing a null config throws unless the adapter is wrapped in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written even for null lists, whose null is handed to
        // listOfStringAdapter.
        writer.beginObject()
        writer.name("downloadStart")
        listOfStringAdapter.toJson(writer, value.downloadStart)

        writer.name("downloadSuccess")
        listOfStringAdapter.toJson(writer, value.downloadSuccess)

        writer.name("downloadFail")
        listOfStringAdapter.toJson(writer, value.downloadFail)

        writer.name("installStart")
        listOfStringAdapter.toJson(writer, value.installStart)

        writer.name("installSuccess")
        listOfStringAdapter.toJson(writer, value.installSuccess)

        writer.name("installFail")
        listOfStringAdapter.toJson(writer, value.installFail)

        writer.name("click")
        listOfStringAdapter.toJson(writer, value.click)

        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of GeneratedJsonAdapter(ReportUrlConfig).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ReportUrlConfig").append(')')
    }
}
