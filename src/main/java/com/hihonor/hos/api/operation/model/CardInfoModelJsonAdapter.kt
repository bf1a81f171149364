/*
 * Converts CardInfoModel to and from JSON by handing each of its five members to an adapter for
 * that member's model type. Each adapter is obtained from Moshi once, when this adapter is
 * constructed. Decoding accepts keys in any order, ignores unknown ones, and assigns all five
 * locals to a new model. Encoding writes all five names in a fixed order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardInfoModel>() {
    /**
     * The index of each name here is the case number in the when inside fromJson, so this order
     * must match those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("belongAppInfo", "cardBaseInfo", "cardMenuInfo", "cardParam", "presentInfo")

    /**
     * These lookups run in the constructor, so a nested type that Moshi cannot adapt fails when
     * this adapter is created, not on first use.
     */
    private val nullableBelongAppInfoModelAdapter: JsonAdapter<BelongAppInfoModel?> =
        moshi.adapter(BelongAppInfoModel::class.java, emptySet(), "belongAppInfo")

    private val nullableCardBaseInfoModelAdapter: JsonAdapter<CardBaseInfoModel?> =
        moshi.adapter(CardBaseInfoModel::class.java, emptySet(), "cardBaseInfo")

    private val nullableCardMenuInfoModelAdapter: JsonAdapter<CardMenuInfoModel?> =
        moshi.adapter(CardMenuInfoModel::class.java, emptySet(), "cardMenuInfo")

    private val nullableCardParamModelAdapter: JsonAdapter<CardParamModel?> =
        moshi.adapter(CardParamModel::class.java, emptySet(), "cardParam")

    private val nullableCardPresentInfoModelAdapter: JsonAdapter<CardPresentInfoModel?> =
        moshi.adapter(CardPresentInfoModel::class.java, emptySet(), "presentInfo")

    override fun fromJson(reader: JsonReader): CardInfoModel {
        var belongAppInfo: BelongAppInfoModel? = null
        var cardBaseInfo: CardBaseInfoModel? = null
        var cardMenuInfo: CardMenuInfoModel? = null
        var cardParam: CardParamModel? = null
        var presentInfo: CardPresentInfoModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    belongAppInfo =
                        nullableBelongAppInfoModelAdapter.fromJson(reader)
                }

                1 -> {
                    cardBaseInfo =
                        nullableCardBaseInfoModelAdapter.fromJson(reader)
                }

                2 -> {
                    cardMenuInfo =
                        nullableCardMenuInfoModelAdapter.fromJson(reader)
                }

                3 -> {
                    cardParam =
                        nullableCardParamModelAdapter.fromJson(reader)
                }

                4 -> {
                    presentInfo =
                        nullableCardPresentInfoModelAdapter.fromJson(reader)
                }

                -1 -> {
                    // For an unknown key, skipping both the name and its value, including any
                    // nested object or array, keeps the reader aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence flags are kept. Every member is assigned, so an absent key and an explicit
        // null both leave the field null, which matches the model's initializers.
        return CardInfoModel().apply {
            this.belongAppInfo = belongAppInfo
            this.cardBaseInfo = cardBaseInfo
            this.cardMenuInfo = cardMenuInfo
            this.cardParam = cardParam
            this.presentInfo = presentInfo
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CardInfoModel?,
    ) {
        // Values that may be null must go through nullSafe(), which writes the null itself before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("belongAppInfo")
        nullableBelongAppInfoModelAdapter.toJson(writer, value_.belongAppInfo)
        writer.name("cardBaseInfo")
        nullableCardBaseInfoModelAdapter.toJson(writer, value_.cardBaseInfo)
        writer.name("cardMenuInfo")
        nullableCardMenuInfoModelAdapter.toJson(writer, value_.cardMenuInfo)
        writer.name("cardParam")
        nullableCardParamModelAdapter.toJson(writer, value_.cardParam)
        writer.name("presentInfo")
        nullableCardPresentInfoModelAdapter.toJson(writer, value_.presentInfo)
        writer.endObject()
    }

    /**
     * The capacity 35 is 21 characters for the prefix, 13 for "CardInfoModel" and 1 for ')'.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("CardInfoModel").append(')') }
}
