/*
 * Maps JSON objects to CosInfo and back, using one shared nullable String adapter for both keys.
 * Reading accepts absent or null values and skips unknown keys, so an empty object {} yields
 * CosInfo(null, null). Writing emits uploadUrl and then fileName, and it rejects a null CosInfo.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CosInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CosInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uploadUrl", "fileName"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "uploadUrl"
    )

    override fun fromJson(reader: JsonReader): CosInfo {
        reader.beginObject()
        var uploadUrl: String? = null
        var fileName: String? = null
        while (reader.hasNext()) {
            // Index 0 is uploadUrl and 1 is fileName, following the options list.
            when (reader.selectName(options)) {
                0 -> uploadUrl = stringAdapter.fromJson(reader)
                1 -> fileName = stringAdapter.fromJson(reader)

                -1 -> {
                    // Skips an unrecognised key and its value so that reading continues with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CosInfo(uploadUrl, fileName)
    }

    override fun toJson(writer: JsonWriter, value: CosInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploadUrl")
        stringAdapter.toJson(writer, value.uploadUrl)
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CosInfo)"
}
