/*
 * Converts DecorationInfoModel to and from JSON with two optional nested objects, each handled by
 * the adapter Moshi supplies for its model type. fromJson records which keys appeared and assigns
 * only those onto a freshly constructed model. A missing key therefore leaves the model's own
 * default in place, while an explicit null assigns null. toJson writes both keys every time, using
 * JSON null for absent sub-models.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DecorationInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DecorationInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("instantLayoutInfo",
        "instantServiceBaseInfo")

    /**
     * Nested adapters are resolved once, from the Moshi instance passed to the constructor.
     * InstantLayoutInfoModel and InstantServiceBaseInfoModel must each be convertible by that
     * Moshi, or building this adapter throws.
     */
    private val nullableInstantLayoutInfoModelAdapter:
            JsonAdapter<InstantLayoutInfoModel?> =
            moshi.adapter(InstantLayoutInfoModel::class.java, emptySet(), "instantLayoutInfo")

    private val nullableInstantServiceBaseInfoModelAdapter:
            JsonAdapter<InstantServiceBaseInfoModel?> =
            moshi.adapter(InstantServiceBaseInfoModel::class.java, emptySet(),
                    "instantServiceBaseInfo")

    override fun toString(): String = "GeneratedJsonAdapter(DecorationInfoModel)"

    override fun fromJson(reader: JsonReader): DecorationInfoModel {
        var instantLayoutInfo: InstantLayoutInfoModel? = null
        var instantServiceBaseInfo: InstantServiceBaseInfoModel? = null
        var instantLayoutInfoSet = false
        var instantServiceBaseInfoSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    instantLayoutInfo = nullableInstantLayoutInfoModelAdapter.fromJson(reader)
                    instantLayoutInfoSet = true
                }
                1 -> {
                    instantServiceBaseInfo =
                            nullableInstantServiceBaseInfoModelAdapter.fromJson(reader)
                    instantServiceBaseInfoSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, including any nested objects or arrays
                    // under them, so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The model is built only after endObject succeeds, so malformed input throws before any
        // partial model is returned.
        return DecorationInfoModel().let {
            if (instantLayoutInfoSet) {
                it.instantLayoutInfo = instantLayoutInfo
            }
            if (instantServiceBaseInfoSet) {
                it.instantServiceBaseInfo = instantServiceBaseInfo
            }
            it
        }
    }

    override fun toJson(writer: JsonWriter, value_: DecorationInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instantLayoutInfo")
        nullableInstantLayoutInfoModelAdapter.toJson(writer, value_.instantLayoutInfo)
        writer.name("instantServiceBaseInfo")
        nullableInstantServiceBaseInfoModelAdapter.toJson(writer, value_.instantServiceBaseInfo)
        writer.endObject()
    }
}
