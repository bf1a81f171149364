/*
 * Converts GameSupportInfo to and from a JSON object whose "supportGameTrack" and
 * "supportGameOrder" members are both read and written through one nullable Int adapter from
 * Moshi.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameSupportInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameSupportInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("supportGameTrack", "supportGameOrder")


    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "supportGameTrack")


    override fun fromJson(reader: JsonReader): GameSupportInfo {

        var supportGameTrack: Int? = null
        var supportGameOrder: Int? = null
        reader.beginObject()
        // Each pass handles one member: index 0 or 1 fills the matching local, and -1 skips an
        // unknown key with its value; keys absent from the input stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> supportGameTrack = nullableIntAdapter.fromJson(reader)
                1 -> supportGameOrder = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader leaves this object and the caller can
        // continue with the next token.
        reader.endObject()
        return GameSupportInfo(
            supportGameTrack = supportGameTrack,
            supportGameOrder = supportGameOrder,
        )
    }

    override fun toJson(writer: JsonWriter, value: GameSupportInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportGameTrack")
        nullableIntAdapter.toJson(writer, value.supportGameTrack)
        writer.name("supportGameOrder")
        nullableIntAdapter.toJson(writer, value.supportGameOrder)
        writer.endObject()
    }

    /**
     * Capacity 37 = 21 prefix characters + 15 for the class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(37) {

        append("GeneratedJsonAdapter(").append("GameSupportInfo").append(')')
    }
}
