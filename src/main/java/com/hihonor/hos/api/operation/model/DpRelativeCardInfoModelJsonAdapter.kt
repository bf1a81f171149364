/*
 * Reads and writes DpRelativeCardInfoModel as a JSON object whose two values are nested objects.
 * Each nested value goes to a Moshi adapter for its own type, obtained once at construction.
 * fromJson scans the keys once, records which of the two appeared, and copies only those onto a
 * new model. Unrecognised keys are skipped together with their values. toJson always emits both
 * names and lets the nested adapters write either null or an object.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DpRelativeCardInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DpRelativeCardInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardBaseInfo", "cardParam")

    /**
     * Both adapters are looked up here, so Moshi must already be able to supply adapters for
     * CardBaseInfoModel and CardParamModel when this adapter is constructed.
     */
    private val nullableCardBaseInfoModelAdapter: JsonAdapter<CardBaseInfoModel?> =
        moshi.adapter(CardBaseInfoModel::class.java, emptySet(), "cardBaseInfo")

    private val nullableCardParamModelAdapter: JsonAdapter<CardParamModel?> =
        moshi.adapter(CardParamModel::class.java, emptySet(), "cardParam")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DpRelativeCardInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DpRelativeCardInfoModel {
        var cardBaseInfo2: CardBaseInfoModel? = null
        var cardParam2: CardParamModel? = null
        reader.beginObject()

        var _set0 = false
        var _set1 = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardBaseInfo2 = nullableCardBaseInfoModelAdapter.fromJson(reader)
                    _set0 = true
                }

                1 -> {
                    cardParam2 = nullableCardParamModelAdapter.fromJson(reader)
                    _set1 = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, so an
                    // unknown nested object or array does not disturb the next selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DpRelativeCardInfoModel().apply {
            if (_set0) {
                this.cardBaseInfo = cardBaseInfo2
            }
            if (_set1) {
                this.cardParam = cardParam2
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: DpRelativeCardInfoModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("cardBaseInfo")
        nullableCardBaseInfoModelAdapter.toJson(writer, value_.cardBaseInfo)
        writer.name("cardParam")
        nullableCardParamModelAdapter.toJson(writer, value_.cardParam)
        writer.endObject()
    }
}
