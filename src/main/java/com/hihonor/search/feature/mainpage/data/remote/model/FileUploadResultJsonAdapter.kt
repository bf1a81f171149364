/*
 * Reads and writes FileUploadResult as a JSON object whose only known key is "fileUploadVoList".
 * The list body goes to a Moshi adapter for List<FileUploadVo>, which handles each element.
 * Unknown keys are skipped, so extra fields in the input do not break parsing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FileUploadResultJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileUploadVoList")

    /**
     * The parameterized type gives Moshi FileUploadVo as the list's element type, so elements are
     * read as FileUploadVo objects.
     */
    private val nullableListOfFileUploadVoAdapter: JsonAdapter<List<FileUploadVo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FileUploadVo::class.java),
        emptySet(), "fileUploadVoList")

    override fun fromJson(reader: JsonReader): FileUploadResult? {
        var fileUploadVoList: List<FileUploadVo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fileUploadVoList = nullableListOfFileUploadVoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key and an explicit JSON null both give a null list, because no field here is
        // required.
        return FileUploadResult(
            fileUploadVoList = fileUploadVoList
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileUploadResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileUploadVoList")
        // A null list is passed to the nullable adapter, which writes it as JSON null rather than
        // leaving the key out.
        nullableListOfFileUploadVoAdapter.toJson(writer, value_.fileUploadVoList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FileUploadResult)"
}
