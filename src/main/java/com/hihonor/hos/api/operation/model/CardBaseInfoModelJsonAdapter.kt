/*
 * Reads and writes the JSON object for CardBaseInfoModel, whose seven fields are all nullable
 * strings. Decoding walks the object once. It matches each name against a fixed option table,
 * keeps the value in a local, and then copies only the fields that appeared onto a newly built
 * model. Encoding always writes all seven names, in a fixed order, through one shared string
 * adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardBaseInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardBaseInfoModel>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson depend on this exact order. Inserting a name here shifts every later
     * case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cardId",
            "cardSize",
            "cardUid",
            "pState",
            "previewType",
            "serviceId",
            "serviceUid",
        )

    /**
     * One adapter serves all seven fields because each is a String?. A JSON null passes through as
     * null and does not fail.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cardId",
        )

    override fun fromJson(reader: JsonReader): CardBaseInfoModel {
        var cardId: String? = null
        var cardSize: String? = null
        var cardUid: String? = null
        var pState: String? = null
        var previewType: String? = null
        var serviceId: String? = null
        var serviceUid: String? = null
        // Only fields present in the JSON are applied to the model
        var cardIdSet = false
        var cardSizeSet = false
        var cardUidSet = false
        var pStateSet = false
        var previewTypeSet = false
        var serviceIdSet = false
        var serviceUidSet = false
        reader.beginObject()
        // If a key appears twice, the later value overwrites the local, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardId =
                        nullableStringAdapter.fromJson(reader)
                    cardIdSet = true
                }

                1 -> {
                    cardSize =
                        nullableStringAdapter.fromJson(reader)
                    cardSizeSet = true
                }

                2 -> {
                    cardUid =
                        nullableStringAdapter.fromJson(reader)
                    cardUidSet = true
                }

                3 -> {
                    pState =
                        nullableStringAdapter.fromJson(reader)
                    pStateSet = true
                }

                4 -> {
                    previewType =
                        nullableStringAdapter.fromJson(reader)
                    previewTypeSet = true
                }

                5 -> {
                    serviceId =
                        nullableStringAdapter.fromJson(reader)
                    serviceIdSet = true
                }

                6 -> {
                    serviceUid =
                        nullableStringAdapter.fromJson(reader)
                    serviceUidSet = true
                }

                -1 -> {
                    // An unknown name gives -1. Both the name and its whole value, nested or not,
                    // must be consumed so the reader stays positioned at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null still sets its flag, so it replaces the model's default with null.
        // An absent key leaves whatever the CardBaseInfoModel constructor assigned.
        return CardBaseInfoModel().apply {
            if (cardIdSet) this.cardId = cardId
            if (cardSizeSet) this.cardSize = cardSize
            if (cardUidSet) this.cardUid = cardUid
            if (pStateSet) this.pState = pState
            if (previewTypeSet) this.previewType = previewType
            if (serviceIdSet) this.serviceId = serviceId
            if (serviceUidSet) this.serviceUid = serviceUid
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CardBaseInfoModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // No field is skipped here. A null goes to the writer as a null value, and the writer's
        // serializeNulls setting decides whether that pair is emitted.
        writer.beginObject()
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value_.cardId)

        writer.name("cardSize")
        nullableStringAdapter.toJson(writer, value_.cardSize)

        writer.name("cardUid")
        nullableStringAdapter.toJson(writer, value_.cardUid)

        writer.name("pState")
        nullableStringAdapter.toJson(writer, value_.pState)

        writer.name("previewType")
        nullableStringAdapter.toJson(writer, value_.previewType)

        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value_.serviceId)

        writer.name("serviceUid")
        nullableStringAdapter.toJson(writer, value_.serviceUid)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length: 21 characters for "GeneratedJsonAdapter(", 17 for the
     * class name and 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CardBaseInfoModel").append(')')
    }
}
