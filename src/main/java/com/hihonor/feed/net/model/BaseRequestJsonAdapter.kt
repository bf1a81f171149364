/*
 * Reads and writes BaseRequest JSON through Moshi. fromJson collects the two known keys into
 * locals, then creates a default BaseRequest and overwrites only what the JSON supplied, so absent
 * keys keep the class defaults. toJson writes both properties in a fixed order. The result is
 * always a plain BaseRequest, never a subclass.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class BaseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdkInfo", "sessionStartMode")
    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
        moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "sessionStartMode",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BaseRequest)"

    override fun fromJson(reader: JsonReader): BaseRequest {
        reader.beginObject()
        var separatorSdkInfoJson: SdkInfoJson? = null
        var separatorSessionStartMode: String? = null
        // This flag separates a missing key from one that is present but null:
        // {"sessionStartMode":null} assigns null, while leaving the key out keeps the default.
        var sessionStartModeSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for sdkInfo throws through Util.unexpectedNull because the
                // property is non-null. A missing sdkInfo key is allowed.
                0 ->
                    separatorSdkInfoJson =
                        sdkInfoJsonAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "sdkInfo",
                            "sdkInfo",
                            reader,
                        )

                1 -> {
                    separatorSessionStartMode = nullableStringAdapter.fromJson(reader)
                    sessionStartModeSet = true
                }
            }
        }
        reader.endObject()
        return BaseRequest().let {
            // When sdkInfo was absent, the default SdkInfoJson created by the BaseRequest
            // constructor stays in place.
            it.sdkInfo = separatorSdkInfoJson ?: it.sdkInfo
            if (sessionStartModeSet) {
                it.sessionStartMode = separatorSessionStartMode
            }
            it
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BaseRequest?,
    ) {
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
}
