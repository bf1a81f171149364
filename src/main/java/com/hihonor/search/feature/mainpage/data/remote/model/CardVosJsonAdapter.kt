/*
 * Reads and writes CardVos as a JSON object with five optional keys. Each value goes through a
 * nested adapter that the constructor gets once from the Moshi instance. Parsing starts every
 * field at null, fills a field when its key appears and skips any other key, so missing keys stay
 * null. Writing always emits all five keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class CardVosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardVos>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("appCard", "gameCard", "index", "linkType", "appType")

    private val nullableRecAppCardAdapter: JsonAdapter<RecAppCard?> = moshi.adapter(
        RecAppCard::class.java,
        emptySet(), "appCard"
    )

    private val nullableRecGameCardAdapter: JsonAdapter<RecGameCard?> = moshi.adapter(
        RecGameCard::class.java,
        emptySet(), "gameCard"
    )

    /**
     * One Int? adapter serves both index and linkType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "index"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "appType"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CardVos)"

    override fun fromJson(reader: JsonReader): CardVos {
        reader.beginObject()
        var appCard: RecAppCard? = null
        var gameCard: RecGameCard? = null
        var index: Int? = null
        var linkType: Int? = null
        var appType: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options or -1, so the numbers below must
            // follow the order of options. A key seen twice keeps its last value, so
            // {"index":1,"index":2} gives index 2.
            when (reader.selectName(options)) {
                0 -> appCard = nullableRecAppCardAdapter.fromJson(reader)
                1 -> gameCard = nullableRecGameCardAdapter.fromJson(reader)
                2 -> index = nullableIntAdapter.fromJson(reader)
                3 -> linkType = nullableIntAdapter.fromJson(reader)
                4 -> appType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key such as "extra" is dropped together with its whole value,
                    // nested objects included, so extra keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardVos(
            appCard = appCard,
            gameCard = gameCard,
            index = index,
            linkType = linkType,
            appType = appType
        )
    }

    override fun toJson(writer: JsonWriter, vos: CardVos?) {
        // A null CardVos throws here, so writing JSON null needs this adapter wrapped with
        // nullSafe().
        val value = vos ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("appCard")
        nullableRecAppCardAdapter.toJson(writer, value.appCard)
        writer.name("gameCard")
        nullableRecGameCardAdapter.toJson(writer, value.gameCard)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("linkType")
        nullableIntAdapter.toJson(writer, value.linkType)
        writer.name("appType")
        nullableStringAdapter.toJson(writer, value.appType)
        writer.endObject()
    }
}
