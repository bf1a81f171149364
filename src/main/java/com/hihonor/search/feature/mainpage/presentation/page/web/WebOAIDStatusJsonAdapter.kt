/*
 * Maps WebOAIDStatus to a four-key JSON object and back. fromJson matches each key against the
 * options table. It reads page, engine and limit with one shared string adapter and result with a
 * boolean adapter, then builds the object only after every key has been read. toJson writes the
 * keys in the same order, so its output reads back to an equal object.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi 的编译期转换器
 */
class WebOAIDStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebOAIDStatus>() {

    /**
     * Indices 0 to 3 here are the branch values in fromJson, so their order must stay in step with
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page",
        "engine",
        "limit",
        "result"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "page"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "result")

    override fun fromJson(reader: JsonReader): WebOAIDStatus {
        reader.beginObject()
        var page: String? = null
        var engine: String? = null
        var limit: String? = null
        var result: Boolean? = null
        // Unknown keys (index -1) are skipped with their values. A JSON null for a known key
        // throws unexpectedNull, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> page = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "page", reader)

                1 -> engine = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("engine", "engine", reader)

                2 -> limit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limit", "limit", reader)

                3 -> result = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)

                else -> {}
            }
        }
        reader.endObject()
        // Any key never seen throws missingProperty. For example,
        // {"page":"p","engine":"e","result":true} fails on limit.
        return WebOAIDStatus(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            engine = engine ?: throw Util.missingProperty("engine", "engine", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null; nullSafe() is needed for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: WebOAIDStatus?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("page")
        stringAdapter.toJson(writer, value_.page)
        writer.name("engine")
        stringAdapter.toJson(writer, value_.engine)
        writer.name("limit")
        stringAdapter.toJson(writer, value_.limit)
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for the type name and
     * 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WebOAIDStatus")
        append(')')
    }
}
