/*
 * Reads and writes DeleteTokenReq as a JSON object holding one required string, udid. fromJson
 * matches names against a prebuilt option list and rejects a null or absent udid, while toJson
 * writes that one field through the String adapter.
 */
package com.hihonor.search.business.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteTokenReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteTokenReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("udid")

    private val udidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "udid")

    override fun fromJson(reader: JsonReader): DeleteTokenReq {
        var udid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, and a repeated udid key overwrites the earlier value.
                0 -> udid = udidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("udid", "udid", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both skips are needed to drop
                    // the whole name and value pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteTokenReq(udid ?: throw Util.missingProperty("udid", "udid", reader))
    }

    override fun toJson(writer: JsonWriter, value: DeleteTokenReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("udid")
        udidAdapter.toJson(writer, value.udid)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 prefix characters, 14 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("DeleteTokenReq")
        append(')')
    }
}
