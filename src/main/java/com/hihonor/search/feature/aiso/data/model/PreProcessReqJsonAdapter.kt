/*
 * Converts PreProcessReq to and from JSON objects with exactly two keys, query and supportInfo,
 * handing each value to an adapter taken from the supplied Moshi instance at construction. Reading
 * matches keys against a prebuilt Options table, so that table's index order drives the when
 * branches. Writing always emits both keys in that same order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class PreProcessReqJsonAdapter(moshi: Moshi) : JsonAdapter<PreProcessReq>() {
    public override fun fromJson(reader: JsonReader): PreProcessReq {
        var query: String? = null
        var supportInfo: PreProcessSupportInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // A JSON null here fails at once, while a repeated key simply overwrites the
                // earlier value.
                query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
            }
            1 -> {
                supportInfo = preProcessSupportInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportInfo",
                        "supportInfo", reader)
            }
            -1 -> {
                // Index -1 means the name is not in options, so both the name and its whole value
                // are discarded.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Absence is checked only after the object closes, so a missing key throws missingProperty
        // rather than unexpectedNull.
        return PreProcessReq(query ?: throw Util.missingProperty("query", "query", reader), supportInfo
                ?: throw Util.missingProperty("supportInfo", "supportInfo", reader))
    }

    public override fun toJson(writer: JsonWriter, value: PreProcessReq?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("supportInfo")
        preProcessSupportInfoAdapter.toJson(writer, value.supportInfo)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PreProcessReq)") }

    private val options: JsonReader.Options = JsonReader.Options.of("query", "supportInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

    private val preProcessSupportInfoAdapter: JsonAdapter<PreProcessSupportInfo> = moshi.adapter(PreProcessSupportInfo::class.java, emptySet(), "supportInfo")
}
