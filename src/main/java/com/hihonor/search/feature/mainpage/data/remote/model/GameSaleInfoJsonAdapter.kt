/*
 * Converts GameSaleInfo to and from a JSON object with Moshi, keyed by the six property names.
 * Only two delegate adapters serve all six fields: a nullable Int adapter for the two integer
 * fields and a nullable String adapter for the four text fields. Each adapter is fetched once from
 * Moshi at construction.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameSaleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameSaleInfo>() {
    /**
     * Each name's position is the index that selectName returns and that the when-branches in
     * fromJson expect, from "type" at 0 to "wordBackColor" at 5; reordering this list without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "subType", "saleDesc", "imgUrl", "wordColor", "wordBackColor")


    /**
     * Shared by type and subType; a fractional or out-of-range number makes reading fail rather
     * than being rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "type")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "saleDesc")


    override fun fromJson(reader: JsonReader): GameSaleInfo {

        var type: Int? = null
        var subType: Int? = null
        var saleDesc: String? = null
        var imgUrl: String? = null
        var wordColor: String? = null
        var wordBackColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableIntAdapter.fromJson(reader)
                1 -> subType = nullableIntAdapter.fromJson(reader)
                2 -> saleDesc = nullableStringAdapter.fromJson(reader)
                3 -> imgUrl = nullableStringAdapter.fromJson(reader)
                4 -> wordColor = nullableStringAdapter.fromJson(reader)
                5 -> wordBackColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameSaleInfo(
            type = type,
            subType = subType,
            saleDesc = saleDesc,
            imgUrl = imgUrl,
            wordColor = wordColor,
            wordBackColor = wordBackColor,
        )
    }

    /**
     * Writes all six keys in declaration order; a null root value raises NullPointerException
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GameSaleInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("subType")
        nullableIntAdapter.toJson(writer, value.subType)
        writer.name("saleDesc")
        nullableStringAdapter.toJson(writer, value.saleDesc)
        writer.name("imgUrl")
        nullableStringAdapter.toJson(writer, value.imgUrl)
        writer.name("wordColor")
        nullableStringAdapter.toJson(writer, value.wordColor)
        writer.name("wordBackColor")
        nullableStringAdapter.toJson(writer, value.wordBackColor)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 = 21 characters of prefix + 12 of the class name + 1 closing parenthesis.
        return buildString(34) {

            append("GeneratedJsonAdapter(").append("GameSaleInfo").append(')')
        }
    }
}
