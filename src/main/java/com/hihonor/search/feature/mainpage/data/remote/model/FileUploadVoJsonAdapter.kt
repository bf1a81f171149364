/*
 * Maps FileUploadVo to and from a JSON object with "uploadUrl" and "fileName", both optional
 * strings. fromJson accepts keys in any order, skips unknown ones and builds the object after
 * endObject. toJson writes both keys, nulls included. The path property is never read or written
 * here, so it stays null on objects this adapter builds.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileUploadVoJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadVo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uploadUrl", "fileName")

    /**
     * This one adapter serves both fields, since both have the same type and no annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uploadUrl")

    override fun fromJson(reader: JsonReader): FileUploadVo? {
        var uploadUrl: String? = null
        var fileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uploadUrl = nullableStringAdapter.fromJson(reader)
                1 -> fileName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null, so an empty JSON object gives a FileUploadVo with
        // both values null.
        return FileUploadVo(
            uploadUrl = uploadUrl,
            fileName = fileName
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileUploadVo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploadUrl")
        nullableStringAdapter.toJson(writer, value_.uploadUrl)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FileUploadVo)"
}
