/*
 * Reads and writes Price as a JSON object through one shared string adapter. fromJson assigns
 * price or delPrice by option index and skips other keys, and toJson writes both in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Price>() {
    /**
     * Index 0 maps to price and 1 to delPrice in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "delPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(Price)"

    override fun fromJson(reader: JsonReader): Price {
        var price: String? = null
        var delPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; absent ones stay null and duplicates keep the last
            // value.
            when (reader.selectName(options)) {
                0 -> price = nullableStringAdapter.fromJson(reader)
                1 -> delPrice = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first because selectName does not consume it on -1.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Price(
            price = price,
            delPrice = delPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            // A null Price throws; wrap this adapter with nullSafe() to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("delPrice")
        nullableStringAdapter.toJson(writer, value.delPrice)
        writer.endObject()
    }
}
