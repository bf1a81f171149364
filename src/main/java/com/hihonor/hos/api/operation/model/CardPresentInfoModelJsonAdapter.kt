/*
 * Converts CardPresentInfoModel to and from JSON objects with five optional string keys, all read
 * and written through one shared nullable String adapter. fromJson stores each recognized key in a
 * local variable with a matching "set" flag. It then builds a default-constructed model and
 * assigns only the properties whose key appeared, so absent keys keep the model's own defaults.
 * toJson always emits all five keys and writes JSON null for null properties.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardPresentInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardPresentInfoModel>() {
    /**
     * The order of this list fixes the indices that selectName returns, from brandName at 0 to
     * serviceName at 4, so any reordering must be matched in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandName", "brief",
        "cardName", "previewImg", "serviceName")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "brandName")

    override fun toString(): String = "GeneratedJsonAdapter(CardPresentInfoModel)"

    override fun fromJson(reader: JsonReader): CardPresentInfoModel {
        var brandName: String? = null
        var brief: String? = null
        var cardName: String? = null
        var previewImg: String? = null
        var serviceName: String? = null
        // The flags separate a key that is present but null from a key that is absent:
        // {"brief":null} sets brief to null on the model, while omitting brief leaves the model's
        // default untouched.
        var brandNameSet = false
        var briefSet = false
        var cardNameSet = false
        var previewImgSet = false
        var serviceNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    brandNameSet = true
                }
                1 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    briefSet = true
                }
                2 -> {
                    cardName = nullableStringAdapter.fromJson(reader)
                    cardNameSet = true
                }
                3 -> {
                    previewImg = nullableStringAdapter.fromJson(reader)
                    previewImgSet = true
                }
                4 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    serviceNameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an unknown key never breaks parsing of the keys after it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardPresentInfoModel().let {
            if (brandNameSet) {
                it.brandName = brandName
            }
            if (briefSet) {
                it.brief = brief
            }
            if (cardNameSet) {
                it.cardName = cardName
            }
            if (previewImgSet) {
                it.previewImg = previewImg
            }
            if (serviceNameSet) {
                it.serviceName = serviceName
            }
            it
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardPresentInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value_.brief)
        writer.name("cardName")
        nullableStringAdapter.toJson(writer, value_.cardName)
        writer.name("previewImg")
        nullableStringAdapter.toJson(writer, value_.previewImg)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value_.serviceName)
        writer.endObject()
    }
}
