/*
 * Converts CardMenuInfoModel, whose single member is a list of MenuModel, to and from JSON. The
 * list is handled by a Moshi adapter built for the parameterized type List<MenuModel>.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CardMenuInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardMenuInfoModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("menuList")

    /**
     * The element type must be given explicitly, because List::class.java alone carries no element
     * type and Moshi could not read the entries as MenuModel.
     */
    private val nullableListOfMenuModelAdapter: JsonAdapter<List<MenuModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuModel::class.java), emptySet(), "menuList")

    override fun fromJson(reader: JsonReader): CardMenuInfoModel {
        var menuList: List<MenuModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    menuList =
                        nullableListOfMenuModelAdapter.fromJson(reader)
                }

                -1 -> {
                    // Any key other than menuList is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardMenuInfoModel().apply {
            this.menuList = menuList
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CardMenuInfoModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("menuList")
        nullableListOfMenuModelAdapter.toJson(writer, value_.menuList)
        writer.endObject()
    }

    /**
     * The capacity 39 is 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("CardMenuInfoModel").append(')') }
}
