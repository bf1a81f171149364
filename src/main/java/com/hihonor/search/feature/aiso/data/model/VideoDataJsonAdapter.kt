/*
 * Converts VideoData to and from a JSON object whose only key, items, holds an array. Each element
 * is read through Moshi's adapter for VideoItem. A missing or null items key yields VideoData with
 * a null list rather than an error. toJson rejects a null VideoData and otherwise writes the one
 * key.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.Moshi

// <editor-fold desc="MOSHI_GENERATED_CODE">
class VideoDataJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<VideoData>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("items")

    private val listOfVideoItemNullableAdapter: com.squareup.moshi.JsonAdapter<List<VideoItem>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.List::class
                    .java,
                VideoItem::class.java
            ),
            setOf(),
            "items"
        )

    /**
     * Capacity 31 is 20 for GeneratedJsonAdapter, 2 parentheses and 9 for VideoData.
     */
    override fun toString(): kotlin.String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("VideoData").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): VideoData {
        var items: List<VideoItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than items return -1 and are skipped with their values, so extra fields
            // in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> items = listOfVideoItemNullableAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return VideoData(items)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: VideoData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("items")
            listOfVideoItemNullableAdapter.toJson(writer, value_.items)
            writer.endObject()
        }
    }
}
// </editor-fold>
