/*
 * Reads and writes FloorAttribute as a JSON object with Moshi. fromJson matches the floor and
 * attribute keys by their index in nameOptions and skips any other key. It requires neither key,
 * so {} yields FloorAttribute(null, null). toJson writes both keys in the same order every time.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FloorAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FloorAttribute>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("floor", "attribute")

    private val floorAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "floor")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null, so an
     * explicit null leaves attribute null instead of failing.
     */
    private val attributeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "attribute")

    public override fun fromJson(reader: JsonReader): FloorAttribute {
        var floor: String? = null
        var attribute: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> floor = floorAdapter.fromJson(reader)
                1 -> attribute = attributeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FloorAttribute(
            floor = floor,
            attribute = attribute
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FloorAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("floor")
        // A null floor goes out as JSON null. The writer drops that null along with its name
        // unless serializeNulls is on.
        floorAdapter.toJson(writer, value_.floor)
        writer.name("attribute")
        attributeAdapter.toJson(writer, value_.attribute)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FloorAttribute").append(')')
    }
}
