/*
 * Reads and writes ReportTokenReq as a JSON object with two required strings, udid and pushToken.
 * One String adapter serves both fields. fromJson fills whichever names arrive, in any order, and
 * ignores unknown names. Only after endObject does it check that both were found, throwing for the
 * first missing one, udid before pushToken. toJson passes both fields to the writer in a fixed
 * order.
 */
package com.hihonor.search.business.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportTokenReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportTokenReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("udid", "pushToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "udid")

    override fun fromJson(reader: JsonReader): ReportTokenReq {
        var udid: String? = null
        var pushToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Option index 0 is udid and 1 is pushToken, matching the order in options. A null
            // value for either throws right away, and a repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> udid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("udid", "udid", reader)
                1 -> pushToken =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken", "pushToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportTokenReq(
            udid ?: throw Util.missingProperty("udid", "udid", reader),
            pushToken ?: throw Util.missingProperty("pushToken", "pushToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportTokenReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("udid")
        stringAdapter.toJson(writer, value.udid)
        writer.name("pushToken")
        stringAdapter.toJson(writer, value.pushToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ReportTokenReq")
        append(')')
    }
}
