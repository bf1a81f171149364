/*
 * Converts between JSON objects and DownloadParamModel by reading the two known keys directly.
 * fromJson walks the object once and matches each name against the shared options table. It
 * records which keys appeared, then builds a fresh model and assigns only the fields that were
 * present. Unknown keys are skipped along with their values. toJson writes both keys every time
 * and passes null values through the nested string adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DownloadParamModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadParamModel>() {
    /**
     * The index order here sets the selectName results 0 and 1 that fromJson branches on, so
     * reordering these names means swapping those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detailId", "partnerId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "detailId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DownloadParamModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadParamModel {
        var detailId2: String? = null
        var partnerId2: String? = null
        reader.beginObject()

        // These flags tell an absent key apart from an explicit JSON null, so an absent key leaves
        // the model's default untouched.
        var _set0 = false
        var _set1 = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    detailId2 = nullableStringAdapter.fromJson(reader)
                    _set0 = true
                }

                1 -> {
                    partnerId2 = nullableStringAdapter.fromJson(reader)
                    _set1 = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DownloadParamModel().apply {
            if (_set0) {
                this.detailId = detailId2
            }
            if (_set1) {
                this.partnerId = partnerId2
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: DownloadParamModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("detailId")
        nullableStringAdapter.toJson(writer, value_.detailId)
        writer.name("partnerId")
        nullableStringAdapter.toJson(writer, value_.partnerId)
        writer.endObject()
    }
}
