/*
 * Converts CardParamModel to and from JSON. It holds one boxed Int and three nested models, each
 * with its own adapter fetched from Moshi at construction. Decoding keeps the last value seen for
 * each key and builds a new model from all four locals. Encoding writes the four names in a fixed
 * order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardParamModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardParamModel>() {
    /**
     * Indexes 0 to 3 map, in order, to the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cardType", "jsParam", "nativeParam", "widgetParam")

    /**
     * The boxed Integer type is requested so the adapter can read and write null. The primitive
     * int type would reject a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cardType")

    private val nullableJSParamModelAdapter: JsonAdapter<JSParamModel?> =
        moshi.adapter(JSParamModel::class.java, emptySet(), "jsParam")

    private val nullableNativeParamModelAdapter: JsonAdapter<NativeParamModel?> =
        moshi.adapter(NativeParamModel::class.java, emptySet(), "nativeParam")

    private val nullableWidgetParamModelAdapter: JsonAdapter<WidgetParamModel?> =
        moshi.adapter(WidgetParamModel::class.java, emptySet(), "widgetParam")

    override fun fromJson(reader: JsonReader): CardParamModel {
        var cardType: Int? = null
        var jsParam: JSParamModel? = null
        var nativeParam: NativeParamModel? = null
        var widgetParam: WidgetParamModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A number that is not a whole int, such as 2.5, makes the reader throw
                    // instead of rounding.
                    cardType =
                        nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    jsParam =
                        nullableJSParamModelAdapter.fromJson(reader)
                }

                2 -> {
                    nativeParam =
                        nullableNativeParamModelAdapter.fromJson(reader)
                }

                3 -> {
                    widgetParam =
                        nullableWidgetParamModelAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardParamModel().apply {
            this.cardType = cardType
            this.jsParam = jsParam
            this.nativeParam = nativeParam
            this.widgetParam = widgetParam
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CardParamModel?,
    ) {
        // Callers holding a value that may be null must wrap this adapter with nullSafe(), which
        // writes the null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardType")
        nullableIntAdapter.toJson(writer, value_.cardType)
        writer.name("jsParam")
        nullableJSParamModelAdapter.toJson(writer, value_.jsParam)
        writer.name("nativeParam")
        nullableNativeParamModelAdapter.toJson(writer, value_.nativeParam)
        writer.name("widgetParam")
        nullableWidgetParamModelAdapter.toJson(writer, value_.widgetParam)
        writer.endObject()
    }

    /**
     * The capacity 36 is 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("CardParamModel").append(')') }
}
