/*
 * Reads and writes the single-key object {"sdkVersionCode": "..."} as SdkInfoJson. It is the
 * adapter that ReportTypesRequest's nested sdkInfo uses when Moshi resolves it. Keys other than
 * sdkVersionCode are skipped, and the value must be present and non-null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SdkInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SdkInfoJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdkVersionCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sdkVersionCode")

    override fun fromJson(reader: JsonReader): SdkInfoJson {
        var sdkVersionCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, before the rest of the
                // object is read.
                0 -> sdkVersionCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sdkVersionCode", "sdkVersionCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no sdkVersionCode key, such as {}, reaches this point with null and
        // throws missingProperty.
        return SdkInfoJson(
            sdkVersionCode = sdkVersionCode ?: throw Util.missingProperty("sdkVersionCode",
                "sdkVersionCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SdkInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdkVersionCode")
        stringAdapter.toJson(writer, value_.sdkVersionCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SdkInfoJson)"
}
