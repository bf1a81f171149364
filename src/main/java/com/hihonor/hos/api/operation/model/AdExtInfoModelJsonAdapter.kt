/*
 * Converts AdExtInfoModel to and from JSON with Moshi. fromJson reads only "buttonText" and skips
 * every other key. toJson always writes that one key.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdExtInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdExtInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "buttonText")

    override fun fromJson(reader: JsonReader): AdExtInfoModel {
        var buttonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "buttonText" and -1 for anything else. Unknown keys are
            // skipped together with their values, and a missing key leaves buttonText null.
            when (reader.selectName(options)) {
                0 -> buttonText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdExtInfoModel().apply {
            this.buttonText = buttonText
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdExtInfoModel?) {
        // A null model throws instead of writing null, so nullable use goes through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for
     * "AdExtInfoModel" and 1 for ")".
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AdExtInfoModel").append(')')
        }
}
