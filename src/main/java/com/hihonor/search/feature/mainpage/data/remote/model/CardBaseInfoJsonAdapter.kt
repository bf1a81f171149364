/*
 * Converts CardBaseInfo to and from JSON with Moshi. The constructor gets one adapter per value
 * type from the supplied Moshi: an Int adapter for cardId, one String adapter shared by the seven
 * string fields, and an untyped adapter for categoryInfo. fromJson reads the object key by key
 * into locals and builds the data class once the object closes. toJson writes every field in a
 * fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardBaseInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardBaseInfo>() {
    /**
     * Each key's position here is the index that selectName returns, and the when branches in
     * fromJson are numbered to match; reordering keys without renumbering the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cardId",
            "cardSize",
            "cardUId",
            "categoryInfo",
            "oneTouchAddType",
            "previewType",
            "pstate",
            "serviceId",
            "serviceUId",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cardId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardSize")

    /**
     * categoryInfo keeps whatever Moshi's untyped reader builds, such as maps, lists, strings,
     * doubles or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "categoryInfo")

    override fun fromJson(reader: JsonReader): CardBaseInfo {
        // Locals start null so a missing key stays distinguishable; only cardId is checked
        // afterward, and the rest pass through as null.
        var cardId: Int? = null
        var cardSize: String? = null
        var cardUId: String? = null
        var categoryInfo: Any? = null
        var oneTouchAddType: String? = null
        var previewType: String? = null
        var pstate: String? = null
        var serviceId: String? = null
        var serviceUId: String? = null

        reader.beginObject()
        // If a key repeats, each occurrence overwrites the previous one, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for cardId is rejected here with an error naming the field, rather
                // than being treated as a missing key.
                0 -> cardId =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardId", "cardId", reader)

                1 -> cardSize = nullableStringAdapter.fromJson(reader)
                2 -> cardUId = nullableStringAdapter.fromJson(reader)
                3 -> categoryInfo = nullableAnyAdapter.fromJson(reader)
                4 -> oneTouchAddType = nullableStringAdapter.fromJson(reader)
                5 -> previewType = nullableStringAdapter.fromJson(reader)
                6 -> pstate = nullableStringAdapter.fromJson(reader)
                7 -> serviceId = nullableStringAdapter.fromJson(reader)
                8 -> serviceUId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // whatever shape the unknown value has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"cardSize":"2x2"} reaches this point with cardId still null and fails with
        // a missing-property error.
        return CardBaseInfo(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            cardSize = cardSize,
            cardUId = cardUId,
            categoryInfo = categoryInfo,
            oneTouchAddType = oneTouchAddType,
            previewType = previewType,
            pstate = pstate,
            serviceId = serviceId,
            serviceUId = serviceUId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CardBaseInfo?,
    ) {
        // This adapter refuses a null root value; writing null needs a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are handed to their adapters too; whether they appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cardId")
        intAdapter.toJson(writer, value.cardId)
        writer.name("cardSize")
        nullableStringAdapter.toJson(writer, value.cardSize)
        writer.name("cardUId")
        nullableStringAdapter.toJson(writer, value.cardUId)
        writer.name("categoryInfo")
        nullableAnyAdapter.toJson(writer, value.categoryInfo)
        writer.name("oneTouchAddType")
        nullableStringAdapter.toJson(writer, value.oneTouchAddType)
        writer.name("previewType")
        nullableStringAdapter.toJson(writer, value.previewType)
        writer.name("pstate")
        nullableStringAdapter.toJson(writer, value.pstate)
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.name("serviceUId")
        nullableStringAdapter.toJson(writer, value.serviceUId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardBaseInfo)"
}
