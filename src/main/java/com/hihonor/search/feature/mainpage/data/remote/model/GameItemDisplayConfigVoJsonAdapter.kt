/*
 * Converts JSON objects holding an "items" string array and a "source" integer to
 * GameItemDisplayConfigVo and back with Moshi. The options table gives each known key the index
 * that the when-branches in fromJson match on. Two delegate adapters, fetched once from the Moshi
 * instance at construction, parse and write the field values.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GameItemDisplayConfigVoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameItemDisplayConfigVo>() {
    /**
     * Positions here must match the when-branches in fromJson, because selectName returns them:
     * "items" is 0 and "source" is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "source")


    private val nullableListOfStringAdapter:  JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "items")


        private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "source")

    override fun fromJson(reader: JsonReader): GameItemDisplayConfigVo {

        var items: List<String>? = null
        var source: Int? = null
        reader.beginObject()
        // Keys may arrive in any order; a missing key leaves its field null, and a repeated key
        // keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = nullableListOfStringAdapter.fromJson(reader)
                1 -> source = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameItemDisplayConfigVo(
            items = items,
            source = source,
        )
    }

    override fun toJson(writer: JsonWriter, value: GameItemDisplayConfigVo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfStringAdapter.toJson(writer, value.items)
        writer.name("source")
        nullableIntAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    /**
     * Capacity 45 fits the text exactly: 21 characters of prefix, 23 of the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {

        append("GeneratedJsonAdapter(").append("GameItemDisplayConfigVo").append(')') }
}
