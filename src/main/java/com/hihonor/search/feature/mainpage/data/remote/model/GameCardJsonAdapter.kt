/*
 * Converts GameCard objects to and from JSON with Moshi, reading only the gameList key and
 * skipping all others. fromJson tracks with one mask bit whether gameList appeared. If it did, the
 * plain constructor is called; otherwise a cached reflective defaults constructor is used. toJson
 * writes the single property.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GameCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gameList")

    /**
     * The element type comes from Types.newParameterizedType, so each element is parsed by the
     * adapter Moshi supplies for GameData.
     */
    private val nullableMutableListOfGameDataAdapter: JsonAdapter<MutableList<GameData>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            GameData::class.java), emptySet(), "gameList")

    @Volatile
    private var constructorRef: Constructor<GameCard>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("GameCard").append(')') }

    override fun fromJson(reader: JsonReader): GameCard {
        var gameList: MutableList<GameData>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gameList = this.nullableMutableListOfGameDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means gameList was read, even as an explicit JSON null, which then passes
        // through as null.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters have default values, invoke the constructor directly.
            return GameCard(
                gameList = gameList
            )
        }
        // Reached only when gameList was missing: mask0 stays -1, and its set bit 0 tells this
        // constructor to apply the declared default, so gameList becomes null.
        val localConstructor: Constructor<GameCard> = this.constructorRef ?: GameCard::class.java.getDeclaredConstructor(MutableList::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            gameList,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: GameCard?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameList")
        // The list is written through the same parameterized adapter used for reading.
        this.nullableMutableListOfGameDataAdapter.toJson(writer, value.gameList)
        writer.endObject()
    }
}
