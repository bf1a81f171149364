/*
 * Reads and writes GameItemDisplay as a JSON object whose "secondLine" and "thirdLine" members are
 * nested objects. One delegate adapter for GameItemDisplayConfigVo, supplied by the Moshi instance
 * at construction, handles both members, so any change to how that type is parsed affects both
 * lines. Unknown keys are skipped rather than rejected.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameItemDisplayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameItemDisplay>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("secondLine", "thirdLine")


    private val nullableGameItemDisplayConfigVoAdapter: JsonAdapter<GameItemDisplayConfigVo?> =
        moshi.adapter(GameItemDisplayConfigVo::class.java, emptySet(), "secondLine")


    override fun fromJson(reader: JsonReader): GameItemDisplay {

        var secondLine: GameItemDisplayConfigVo? = null
        var thirdLine: GameItemDisplayConfigVo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "secondLine", 1 for "thirdLine" and -1 for any other key;
            // for -1, the name and its whole value, nested or not, are skipped.
            when (reader.selectName(options)) {
                0 -> secondLine = nullableGameItemDisplayConfigVoAdapter.fromJson(reader)
                1 -> thirdLine = nullableGameItemDisplayConfigVoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameItemDisplay(
            secondLine = secondLine,
            thirdLine = thirdLine,
        )
    }

    /**
     * Always writes both keys in this fixed order, whatever order they were read in; how a null
     * line appears depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: GameItemDisplay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secondLine")
        nullableGameItemDisplayConfigVoAdapter.toJson(writer, value.secondLine)
        writer.name("thirdLine")
        nullableGameItemDisplayConfigVoAdapter.toJson(writer, value.thirdLine)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {

        append("GeneratedJsonAdapter(").append("GameItemDisplay").append(')')
    }
}
