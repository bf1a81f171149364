/*
 * Maps a JSON object holding the single string key yybRtExtData to and from
 * SmartServiceInfo.SdkExtParam. Any other key is skipped, and the object is built even when that
 * key is absent, with a null field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartServiceInfo_SdkExtParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartServiceInfo.SdkExtParam>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "yybRtExtData",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "yybRtExtData")

    override fun fromJson(reader: JsonReader): SmartServiceInfo.SdkExtParam {
        var yybRtExtData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A match gives 0 and anything else gives -1. If the key appears twice, the later
            // value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> yybRtExtData = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SmartServiceInfo.SdkExtParam(yybRtExtData)
    }

    override fun toJson(
        writer: JsonWriter,
        param: SmartServiceInfo.SdkExtParam?,
    ) {
        // Passing null throws rather than writing JSON null.
        if (param == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // A null yybRtExtData is handed to the writer, which with serializeNulls off omits the key
        // and leaves an empty object.
        writer.beginObject()
        writer.name("yybRtExtData")
        nullableStringAdapter.toJson(writer, param.yybRtExtData)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmartServiceInfo.SdkExtParam)"
}
