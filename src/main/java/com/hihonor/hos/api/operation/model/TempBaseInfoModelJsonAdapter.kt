/*
 * Maps TempBaseInfoModel to and from a JSON object with the optional string names iconSize,
 * layoutType and serviceId. fromJson reads the known names into locals through one nullable-string
 * adapter and skips the rest. It then creates the model and assigns only the fields that appeared.
 * toJson always writes all three names in this order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TempBaseInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<TempBaseInfoModel>() {
    /**
     * The index order here must match the when branches below: iconSize is 0, layoutType is 1 and
     * serviceId is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iconSize", "layoutType", "serviceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "iconSize"
    )

    /**
     * 39 is the exact length of the result: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TempBaseInfoModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TempBaseInfoModel {
        var iconSize: String? = null
        var layoutType: String? = null
        var serviceId: String? = null
        var iconSize_isSet = false
        var layoutType_isSet = false
        var serviceId_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    iconSize = nullableStringAdapter.fromJson(reader)
                    iconSize_isSet = true
                }
                1 -> {
                    layoutType = nullableStringAdapter.fromJson(reader)
                    layoutType_isSet = true
                }
                2 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    serviceId_isSet = true
                }
            }
        }
        reader.endObject()
        val result = TempBaseInfoModel()
        // Assigning only when a name was set keeps the model's default for an absent name; because
        // that default is null, an explicit null and a missing name both end up as null.
        if (iconSize_isSet) {
            result.iconSize = iconSize
        }
        if (layoutType_isSet) {
            result.layoutType = layoutType
        }
        if (serviceId_isSet) {
            result.serviceId = serviceId
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: TempBaseInfoModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("iconSize")
        nullableStringAdapter.toJson(writer, value.iconSize)
        writer.name("layoutType")
        nullableStringAdapter.toJson(writer, value.layoutType)
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.endObject()
    }
}
