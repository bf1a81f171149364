/*
 * Maps VideoSummary to and from a JSON object whose only known key, "items", holds a list of
 * VideoSummaryItem. Moshi builds the list adapter and looks up the element adapter for
 * VideoSummaryItem, so each entry is decoded by the adapter Moshi holds for that type.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSummary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * Types.newParameterizedType builds List<VideoSummaryItem> at runtime, because class literals
     * lose generic arguments.
     */
    private val listAdapter: JsonAdapter<List<VideoSummaryItem>?> =
        moshi.adapter<List<VideoSummaryItem>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                VideoSummaryItem::class.java
            ), emptySet(), "items"
        )

    /**
     * 34 is the exact result length: 21 + 12 + 1 characters.
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(").append("VideoSummary").append(')') }

    override fun fromJson(reader: JsonReader): VideoSummary? {
        reader.beginObject()

        // Stays null when "items" is absent, which gives VideoSummary(null).
        var items: List<VideoSummaryItem>? = null

        while (reader.hasNext()) {
            val testInt = reader.selectName(options)
            when (testInt) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> items = listAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return VideoSummary(items)
    }

    override fun toJson(writer: JsonWriter, value: VideoSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
