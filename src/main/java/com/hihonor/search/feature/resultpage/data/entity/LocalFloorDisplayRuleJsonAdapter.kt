/*
 * Reads and writes LocalFloorDisplayRule as a JSON object. Every field is nullable with no
 * default, so fromJson accepts missing keys, explicit nulls and unknown keys, and passes whatever
 * it collected straight to the constructor. A repeated key keeps its last value. toJson writes all
 * three keys, nulls included, and throws only when the whole value is null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ConstructorParameterNaming", "VariableNaming", "PropertyName")
class LocalFloorDisplayRuleJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocalFloorDisplayRule>() {
    /**
     * The order of these names gives the indexes 0 to 2 that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isFold", "floorNum", "displayNum")
    private val isFoldAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFold")
    /**
     * This boxed Int adapter reads JSON null as null, and it also serves displayNum.
     */
    private val floorNumAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "floorNum")

    override fun fromJson(reader: JsonReader): LocalFloorDisplayRule {
        var isFold: Boolean? = null
        var floorNum: Int? = null
        var displayNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isFold = isFoldAdapter.fromJson(reader)
                1 -> floorNum = floorNumAdapter.fromJson(reader)
                2 -> displayNum = floorNumAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalFloorDisplayRule(isFold, floorNum, displayNum)
    }

    override fun toJson(writer: JsonWriter, value: LocalFloorDisplayRule?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("isFold")
        isFoldAdapter.toJson(writer, value.isFold)
        writer.name("floorNum")
        floorNumAdapter.toJson(writer, value.floorNum)
        writer.name("displayNum")
        floorNumAdapter.toJson(writer, value.displayNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalFloorDisplayRule)"
}
