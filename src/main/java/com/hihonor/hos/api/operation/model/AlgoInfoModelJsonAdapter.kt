/*
 * Reads and writes AlgoInfoModel as JSON through Moshi, handling only the keys algoId and
 * algoTraceId, and any other key is skipped. fromJson marks each key it sees in a bit mask, then
 * sets only those fields on a fresh AlgoInfoModel, so an absent key leaves the default while an
 * explicit null is stored. toJson emits both keys, in that order, on every call.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlgoInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlgoInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("algoId", "algoTraceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "algoId")

    override fun fromJson(reader: JsonReader): AlgoInfoModel {
        // Bit 0 marks algoId and bit 1 algoTraceId, so input containing only algoTraceId yields
        // mask0 = 2 and only that setter runs.
        var mask0 = 0
        var algoId: String? = null
        var algoTraceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    algoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 1
                }
                1 -> {
                    algoTraceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 1)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localObject = AlgoInfoModel().apply {
            if (mask0 and (1 shl 0) != 0) {
                this.algoId = algoId
            }
            if (mask0 and (1 shl 1) != 0) {
                this.algoTraceId = algoTraceId
            }
        }
        return localObject
    }

    override fun toJson(writer: JsonWriter, value: AlgoInfoModel?) {
        // Throws instead of writing JSON null; wrap the adapter with nullSafe() to handle nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value.algoId)
        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, value.algoTraceId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AlgoInfoModel"})"
    }
}
