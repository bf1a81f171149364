/*
 * Reads and writes Chunks JSON objects, in which all four keys are required and none may be null.
 * fromJson gathers values into nullable locals while scanning keys in any order and skipping
 * unknown ones. After the closing brace, it checks each local, so a missing key fails with the
 * reader's path. toJson writes the four keys in the class's property order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChunksJsonAdapter(moshi: Moshi) : JsonAdapter<Chunks>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hitCol", "segIndex",
        "hitType", "score"
    )
    /**
     * Serves both hitCol and hitType; the "hitCol" label is only used in Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "hitCol"
    )
    /**
     * A primitive int adapter reads with nextInt, so a fractional value such as 1.5 or a
     * non-numeric value fails reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "segIndex"
    )
    /**
     * The primitive double adapter also accepts integer JSON numbers, so 3 is read as 3.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(),
        "score"
    )

    override fun fromJson(reader: JsonReader): Chunks {
        reader.beginObject()
        var hitCol: String? = null
        var segIndex: Int? = null
        var hitType: String? = null
        var score: Double? = null
        while (reader.hasNext()) {
            // Index order follows options: 0 is hitCol, 1 is segIndex, 2 is hitType and 3 is
            // score.
            when (reader.selectName(options)) {
                0 -> hitCol = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hitCol", "hitCol", reader)

                1 -> segIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("segIndex", "segIndex", reader)

                2 -> hitType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hitType", "hitType", reader)

                3 -> score = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("score", "score", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: catches a key that never appeared. For example,
        // {"hitCol":"t","segIndex":2,"hitType":"x"} fails here on score.
        return Chunks(
            hitCol ?: throw Util.missingProperty("hitCol", "hitCol", reader),
            segIndex ?: throw Util.missingProperty("segIndex", "segIndex", reader),
            hitType ?: throw Util.missingProperty("hitType", "hitType", reader),
            score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Chunks?) {
        // A null Chunks is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hitCol")
        stringAdapter.toJson(writer, value.hitCol)
        writer.name("segIndex")
        intAdapter.toJson(writer, value.segIndex)
        writer.name("hitType")
        stringAdapter.toJson(writer, value.hitType)
        writer.name("score")
        doubleAdapter.toJson(writer, value.score)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Chunks)"
}
