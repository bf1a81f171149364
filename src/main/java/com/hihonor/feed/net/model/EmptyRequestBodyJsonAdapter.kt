/*
 * Converts EmptyRequestBody to and from JSON with Moshi. The type has no properties of its own, so
 * only the inherited sdkInfo and sessionStartMode are handled. Reading builds the object with its
 * no-argument constructor and then assigns each of the two fields only if its key appeared. Absent
 * keys therefore keep whatever value the new object starts with. Writing passes both fields to
 * their adapters under their keys.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class EmptyRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyRequestBody>() {
    /**
     * Positions 0 and 1 here are the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sdkInfo",
            "sessionStartMode")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
            moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sessionStartMode")

    override fun fromJson(reader: JsonReader): EmptyRequestBody {
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        var sdkInfoSet = false
        var sessionStartModeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown keys and their values are skipped.
                reader.skipName()
                reader.skipValue()
            }
            // sdkInfo rejects a JSON null, while sessionStartMode accepts one and then overwrites
            // the inherited value with null.
            0 -> {
                sdkInfo = sdkInfoJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
                sdkInfoSet = true
            }
            1 -> {
                sessionStartMode = nullableStringAdapter.fromJson(reader)
                sessionStartModeSet = true
            }
            else -> {}
            }
        }
        reader.endObject()
        return EmptyRequestBody().apply {
            this.sdkInfo = if (sdkInfoSet) sdkInfo!! else this.sdkInfo
            if (sessionStartModeSet) {
                this.sessionStartMode = sessionStartMode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmptyRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    /**
     * 38 is 21 for the prefix, 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EmptyRequestBody").append(')') }
}
