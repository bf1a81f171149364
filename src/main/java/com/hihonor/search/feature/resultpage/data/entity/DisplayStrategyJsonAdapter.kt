/*
 * Converts DisplayStrategy to and from a JSON object with isDisplay and position. Both values go
 * through boxed Boolean and Int adapters, so a JSON null yields a null property. A missing key
 * also leaves the property null, because the class declares no defaults.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DisplayStrategyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisplayStrategy>() {
    /**
     * Index 0 maps to isDisplay and index 1 to position in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDisplay", "position")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isDisplay")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "position")

    override fun toString(): String = "GeneratedJsonAdapter(DisplayStrategy)"

    override fun fromJson(reader: JsonReader): DisplayStrategy {
        var isDisplay: Boolean? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isDisplay = booleanAdapter.fromJson(reader)
                1 -> position = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are consumed together with their values so that the loop
                    // reaches the next known key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisplayStrategy(
            isDisplay,
            position
        )
    }

    override fun toJson(writer: JsonWriter, value: DisplayStrategy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as in options, with isDisplay first.
        writer.name("isDisplay")
        booleanAdapter.toJson(writer, value.isDisplay)
        writer.name("position")
        integerAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
