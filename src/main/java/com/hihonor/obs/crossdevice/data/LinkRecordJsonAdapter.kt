/*
 * Converts LinkRecord to and from a JSON object with the keys udid and sessionName, matching names
 * through a prebuilt options table and reading and writing both fields with one shared String
 * adapter.
 */
package com.hihonor.obs.crossdevice.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinkRecordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkRecord>() {
    /**
     * The order is significant: selectName returns 0 for udid and 1 for sessionName, which matches
     * the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("udid", "sessionName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "udid",
        )

    override fun toString() = "GeneratedJsonAdapter(LinkRecord)"

    override fun fromJson(reader: JsonReader): LinkRecord {
        var udid: String? = null
        var sessionName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, and its name and value are skipped, so extra fields do not
            // fail parsing.
            when (reader.selectName(options)) {
                0 -> udid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("udid", "udid", reader)
                1 -> sessionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionName", "sessionName", reader)
                -1 ->
                    {
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()

        // Both keys are required: a missing key throws here, while an explicit JSON null has
        // already thrown above.
        udid ?: throw Util.missingProperty("udid", "udid", reader)
        sessionName ?: throw Util.missingProperty("sessionName", "sessionName", reader)

        return LinkRecord(
            udid = udid,
            sessionName = sessionName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LinkRecord?,
    ) {
        // A null value is rejected; callers must wrap the adapter in nullSafe to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields are always written in the order udid, then sessionName.
        writer.beginObject()
        writer.name("udid")
        stringAdapter.toJson(writer, value.udid)

        writer.name("sessionName")
        stringAdapter.toJson(writer, value.sessionName)

        writer.endObject()
    }
}
