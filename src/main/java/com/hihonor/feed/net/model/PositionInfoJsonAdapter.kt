/*
 * Converts PositionInfo to and from JSON with Moshi's streaming reader and writer. Reading walks
 * the object's keys once, matches each against a fixed name table and sends every match through
 * one shared nullable-string adapter. Writing emits the same four keys in the same order, so a
 * written object reads back to equal values.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PositionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PositionInfo>() {
    /**
     * Order here defines the indices 0 to 3 that selectName returns in fromJson, so reordering
     * names requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expectIndex", "indexWeight", "sortingIndex", "positionGroup")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expectIndex")

    override fun fromJson(reader: JsonReader): PositionInfo {
        reader.beginObject()
        var expectIndex: String? = null
        var indexWeight: String? = null
        var sortingIndex: String? = null
        var positionGroup: String? = null
        while (reader.hasNext()) {
            // Keys not in options give -1, and their name and value are skipped so unknown fields
            // are ignored; a repeated key overwrites the earlier value, and absent keys stay null.
            when (reader.selectName(options)) {
                0 -> expectIndex = nullableStringAdapter.fromJson(reader)
                1 -> indexWeight = nullableStringAdapter.fromJson(reader)
                2 -> sortingIndex = nullableStringAdapter.fromJson(reader)
                3 -> positionGroup = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PositionInfo(
            expectIndex = expectIndex,
            indexWeight = indexWeight,
            sortingIndex = sortingIndex,
            positionGroup = positionGroup
        )
    }

    override fun toJson(writer: JsonWriter, value: PositionInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expectIndex")
        nullableStringAdapter.toJson(writer, value.expectIndex)
        writer.name("indexWeight")
        nullableStringAdapter.toJson(writer, value.indexWeight)
        writer.name("sortingIndex")
        nullableStringAdapter.toJson(writer, value.sortingIndex)
        writer.name("positionGroup")
        nullableStringAdapter.toJson(writer, value.positionGroup)
        writer.endObject()
    }

    /**
     * Capacity 34 is exactly the length of GeneratedJsonAdapter(PositionInfo): 21 + 12 + 1.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PositionInfo").append(')')
    }
}
