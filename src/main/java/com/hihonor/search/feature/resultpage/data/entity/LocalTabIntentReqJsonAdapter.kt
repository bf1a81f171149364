/*
 * Reads and writes LocalTabIntentReq as a JSON object with one key, query. fromJson throws if
 * query is null while parsing or missing once the object ends. It skips unknown keys and keeps the
 * last of repeated keys. toJson writes the query and rejects a null request.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ConstructorParameterNaming", "VariableNaming", "PropertyName")
class LocalTabIntentReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalTabIntentReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query")
    private val queryAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")

    override fun fromJson(reader: JsonReader): LocalTabIntentReq {
        var query: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query =
                        queryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "query",
                            "query",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // query is still null here only if the key never appeared, because a null value already
        // threw inside the loop.
        return LocalTabIntentReq(
            query = query ?: throw Util.missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalTabIntentReq?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("query")
        queryAdapter.toJson(writer, value.query)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "LocalTabIntentReq" + ")"
}
