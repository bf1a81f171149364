/*
 * Maps TempInfoModel to and from a JSON object with the nested objects presentInfo and
 * tempBaseInfo. Each nested value goes to an adapter that Moshi resolves for its class, so parsing
 * recurses into TempPresentInfoModel and TempBaseInfoModel. Unknown names are skipped. The result
 * is assembled only after the whole object has been read.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TempInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<TempInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("presentInfo", "tempBaseInfo")

    /**
     * Both nested adapters come from the Moshi instance passed in, so each field type must be
     * adaptable there; the last argument names the field for Moshi's error messages.
     */
    private val nullableTempPresentInfoModelAdapter: JsonAdapter<TempPresentInfoModel?> =
        moshi.adapter(
            TempPresentInfoModel::class.java,
            emptySet(), "presentInfo"
        )

    private val nullableTempBaseInfoModelAdapter: JsonAdapter<TempBaseInfoModel?> =
        moshi.adapter(
            TempBaseInfoModel::class.java, emptySet(),
        "tempBaseInfo"
    )

    /**
     * 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TempInfoModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TempInfoModel {
        var presentInfo: TempPresentInfoModel? = null
        var tempBaseInfo: TempBaseInfoModel? = null
        var presentInfo_isSet = false
        var tempBaseInfo_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    presentInfo = nullableTempPresentInfoModelAdapter.fromJson(reader)
                    presentInfo_isSet = true
                }
                1 -> {
                    tempBaseInfo = nullableTempBaseInfoModelAdapter.fromJson(reader)
                    tempBaseInfo_isSet = true
                }
            }
        }
        reader.endObject()
        val result = TempInfoModel()
        // Only names present in the input overwrite the new model, so a missing nested object
        // stays null.
        if (presentInfo_isSet) {
            result.presentInfo = presentInfo
        }
        if (tempBaseInfo_isSet) {
            result.tempBaseInfo = tempBaseInfo
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: TempInfoModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("presentInfo")
        nullableTempPresentInfoModelAdapter.toJson(writer, value.presentInfo)
        writer.name("tempBaseInfo")
        nullableTempBaseInfoModelAdapter.toJson(writer, value.tempBaseInfo)
        writer.endObject()
    }
}
