/*
 * Converts ReportTypesRequest to and from a JSON object with the keys cpId, sdkInfo and
 * sessionStartMode, using Moshi. fromJson matches each key by its index in options and hands the
 * value to a per-field adapter. It builds the object from cpId alone, then copies in sdkInfo and
 * sessionStartMode only when the input supplied them. toJson writes all three keys in a fixed
 * order, whatever their values.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportTypesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReportTypesRequest>() {
    /**
     * The index of each name here is the number that selectName returns, so it must stay in step
     * with the branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cpId", "sdkInfo", "sessionStartMode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cpId")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
        moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionStartMode")

    override fun fromJson(reader: JsonReader): ReportTypesRequest {
        var cpId: String? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        var sessionStartModeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "cpId": null fails at once, because stringAdapter is non-null. An
                // absent key is caught only after the whole object is read.
                0 -> cpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpId", "cpId", reader)
                1 -> sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
                2 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    sessionStartModeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // cpId is the only constructor argument; a missing cpId throws missingProperty here, after
        // endObject.
        return ReportTypesRequest(
            cpId = cpId ?: throw Util.missingProperty("cpId", "cpId", reader)
        ).apply {
            // If the sdkInfo key is absent, the object keeps the sdkInfo it was built with.
            this.sdkInfo = sdkInfo ?: this.sdkInfo
            // The flag tells an absent key from an explicit null: {"sessionStartMode":null} sets
            // the field to null, while leaving the key out keeps the object's own value.
            if (sessionStartModeSet) {
                this.sessionStartMode = sessionStartMode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReportTypesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cpId")
        stringAdapter.toJson(writer, value_.cpId)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReportTypesRequest)"
}
