/*
 * Converts CardInfo to and from JSON with Moshi and hands each nested object to the adapter that
 * Moshi supplies for its class. fromJson reads keys in any order, skips unknown ones, and leaves a
 * field null when its key is missing, since all three fields are nullable. toJson writes all three
 * keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardInfo>() {
    /**
     * Indices 0 to 2 of these keys select the when branches in fromJson, so their order must
     * match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cardBaseInfo",
            "cardParam",
            "belongAppInfo",
        )

    private val nullableCardBaseInfoAdapter: JsonAdapter<CardBaseInfo?> =
        moshi.adapter(CardBaseInfo::class.java, emptySet(), "cardBaseInfo")

    private val nullableCardParamAdapter: JsonAdapter<CardParam?> =
        moshi.adapter(CardParam::class.java, emptySet(), "cardParam")

    private val nullableBelongAppInfoAdapter: JsonAdapter<BelongAppInfo?> =
        moshi.adapter(BelongAppInfo::class.java, emptySet(), "belongAppInfo")

    override fun fromJson(reader: JsonReader): CardInfo {
        var cardBaseInfo: CardBaseInfo? = null
        var cardParam: CardParam? = null
        var belongAppInfo: BelongAppInfo? = null

        reader.beginObject()
        // When a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardBaseInfo = nullableCardBaseInfoAdapter.fromJson(reader)
                1 -> cardParam = nullableCardParamAdapter.fromJson(reader)
                2 -> belongAppInfo = nullableBelongAppInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardInfo(
            cardBaseInfo = cardBaseInfo,
            cardParam = cardParam,
            belongAppInfo = belongAppInfo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CardInfo?,
    ) {
        // A null root is refused; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null nested values are still passed to their adapters, and the writer's serializeNulls
        // setting decides whether they are emitted.
        writer.beginObject()
        writer.name("cardBaseInfo")
        nullableCardBaseInfoAdapter.toJson(writer, value.cardBaseInfo)
        writer.name("cardParam")
        nullableCardParamAdapter.toJson(writer, value.cardParam)
        writer.name("belongAppInfo")
        nullableBelongAppInfoAdapter.toJson(writer, value.belongAppInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardInfo)"
}
