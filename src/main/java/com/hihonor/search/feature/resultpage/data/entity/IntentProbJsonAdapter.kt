package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes IntentProb with the keys "intentScore" and "intentName"; every field stays
 * nullable, so a missing key gives null, not an error.
 */
class IntentProbJsonAdapter(moshi: Moshi) : JsonAdapter<IntentProb>() {

    /**
     * The [JsonReader.Options] instance used to parse JSON data in the [fromJson] method.
     * This instance is configured with the expected names of the JSON properties
     * that map to the corresponding properties of the object being deserialized.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("intentScore", "intentName")

    /**
     * JsonAdapter instance used to convert between objects of type [Float] (intentScore) and
     * their JSON representation (a number value named "intentScore").
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "intentScore"
        )

    /**
     * A [JsonAdapter] for converting between a JSON string and a Java [String] representing a "intentName" field in an IntentProb object.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "intentName"
        )

    /**
     * Keys may come in any order. A repeated key keeps its last value, and unknown keys are
     * ignored.
     */
    override fun fromJson(reader: JsonReader): IntentProb {
        var score: Float? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes 0 and 1 follow the order of names in options, so that list and these
            // branches must be changed together.
            when (reader.selectName(options)) {
                0 -> score = floatAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                else -> {
                    // A -1 from selectName leaves the name unread, so the name is skipped first
                    // and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IntentProb(
            intentName = name,
            intentScore = score
        )
    }

    /**
     * The null check matches Moshi's nullSafe() contract: the object itself must not be null,
     * though its fields may be.
     */
    override fun toJson(writer: JsonWriter, value: IntentProb?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order: score, then name.
        writer.beginObject()
        writer.name("intentScore")
        floatAdapter.toJson(writer, value.intentScore)
        writer.name("intentName")
        stringAdapter.toJson(writer, value.intentName)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(IntentProb)") }
}
