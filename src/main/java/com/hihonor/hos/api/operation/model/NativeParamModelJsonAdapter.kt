/*
 * Converts NativeParamModel to and from a JSON object holding the single key serviceKey. It skips
 * any other keys on read and throws on a null model on write.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NativeParamModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NativeParamModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serviceKey")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "serviceKey")

    /**
     * The serviceKeySet flag separates a missing key, which keeps the default, from an explicit
     * null. For {"serviceKey":"k","other":1} the result has serviceKey "k", and other is
     * discarded.
     */
    override fun fromJson(reader: JsonReader): NativeParamModel {
        var serviceKey: String? = null
        var serviceKeySet: Boolean
        reader.beginObject()
        serviceKeySet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    serviceKey = this.nullableStringAdapter.fromJson(reader)
                    serviceKeySet = true
                }
            }
        }
        reader.endObject()
        val nativeParamModel = NativeParamModel()
        if (serviceKeySet) {
            nativeParamModel.serviceKey = serviceKey
        }
        return nativeParamModel
    }

    /**
     * Writes the serviceKey name and value. If serviceKey is null and the writer does not
     * serialize nulls, the output is an empty object.
     */
    override fun toJson(writer: JsonWriter, value_: NativeParamModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceKey")
        this.nullableStringAdapter.toJson(writer, value_.serviceKey)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NativeParamModel)"
    }
}
