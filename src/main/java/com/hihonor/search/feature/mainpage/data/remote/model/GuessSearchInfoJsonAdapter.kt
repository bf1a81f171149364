/*
 * Reads and writes GuessSearchInfo as a JSON object whose only key is itemList, and hands each
 * element to Moshi's adapter for GuessSearchItem. itemList has no default, so no bitmask or
 * reflected constructor is needed. A missing key fails with Moshi's missing-property error, and an
 * explicit null fails with its unexpected-null error; both errors name the JSON path.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GuessSearchInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuessSearchInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("itemList")

    private val listOfGuessSearchItemAdapter: JsonAdapter<List<GuessSearchItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GuessSearchItem::class.java),
            emptySet(),
            "itemList",
        )

    override fun fromJson(reader: JsonReader): GuessSearchInfo {
        // This stays null until the key is read; if the key appears twice, the later value
        // overwrites the earlier one.
        var itemList: List<GuessSearchItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here at once and is never stored.
                    itemList = listOfGuessSearchItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "itemList",
                            "itemList",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with a null itemList only when the key never appeared, because a null
        // value already threw above.
        return GuessSearchInfo(
            itemList = itemList ?: throw Util.missingProperty("itemList", "itemList", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GuessSearchInfo?) {
        // Writing null is refused unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("itemList")
        listOfGuessSearchItemAdapter.toJson(writer, value.itemList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuessSearchInfo)"
}
