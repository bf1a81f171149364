/*
 * Reads and writes PositionInfoModel as a JSON object with expectIndex, indexWeight, positionGroup
 * and sortingIndex keys. fromJson reads each known key into a local variable and a presence flag,
 * then copies only the keys it saw into a new PositionInfoModel. toJson writes all four keys in a
 * fixed order. The three Int fields share one boxed Int adapter, and positionGroup uses a String
 * adapter; both come from Moshi at construction.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PositionInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionInfoModel>() {
    /**
     * Positions 0 to 3 here must match the when branches in fromJson. selectName returns -1 for
     * any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("expectIndex", "indexWeight", "positionGroup", "sortingIndex")

    /**
     * javaObjectType asks for java.lang.Integer, so a JSON null reads as null instead of failing
     * as it would for a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "expectIndex")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "positionGroup")

    override fun fromJson(reader: JsonReader): PositionInfoModel {
        reader.beginObject()
        var expectIndex: Int? = null
        var indexWeight: Int? = null
        var positionGroup: String? = null
        var sortingIndex: Int? = null
        // Every field starts null, so a missing key and an explicit JSON null both end up null. If
        // a key repeats, its last value is kept.
        var expectIndexSet = 0
        var indexWeightSet = 0
        var positionGroupSet = 0
        var sortingIndexSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expectIndex = nullableIntAdapter.fromJson(reader)
                    expectIndexSet = 1
                }

                1 -> {
                    indexWeight = nullableIntAdapter.fromJson(reader)
                    indexWeightSet = 1
                }

                2 -> {
                    positionGroup = nullableStringAdapter.fromJson(reader)
                    positionGroupSet = 1
                }

                3 -> {
                    sortingIndex = nullableIntAdapter.fromJson(reader)
                    sortingIndexSet = 1
                }

                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields in the input
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = PositionInfoModel()
        if (expectIndexSet == 1) {
            result.expectIndex = expectIndex
        }
        if (indexWeightSet == 1) {
            result.indexWeight = indexWeight
        }
        if (positionGroupSet == 1) {
            result.positionGroup = positionGroup
        }
        if (sortingIndexSet == 1) {
            result.sortingIndex = sortingIndex
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: PositionInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expectIndex")
        nullableIntAdapter.toJson(writer, value.expectIndex)
        writer.name("indexWeight")
        nullableIntAdapter.toJson(writer, value.indexWeight)
        writer.name("positionGroup")
        nullableStringAdapter.toJson(writer, value.positionGroup)
        writer.name("sortingIndex")
        nullableIntAdapter.toJson(writer, value.sortingIndex)
        writer.endObject()
    }


    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PositionInfoModel").append(')')
    }
}
