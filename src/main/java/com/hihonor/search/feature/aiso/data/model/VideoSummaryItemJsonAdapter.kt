/*
 * Reads and writes VideoSummaryItem as a JSON object with four optional fields, using a boxed Int
 * adapter for the two times and a String adapter for the two texts. Unknown names are skipped, and
 * missing fields stay null, so any object, even an empty one, yields an item.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoSummaryItemJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSummaryItem>() {
    /**
     * Indexes 0 to 3 of these names are the cases matched in fromJson, so the order must stay in
     * step with those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("startTime", "endTime", "title", "description")
    /**
     * Shared by startTime and endTime; the boxed type lets either be null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "startTime")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * 38 is the exact result length: 21 prefix characters, 16 for VideoSummaryItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("VideoSummaryItem").append(')') }

    override fun fromJson(reader: JsonReader): VideoSummaryItem? {
        reader.beginObject()

        var startTime: Int? = null
        var endTime: Int? = null
        var title: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            // A repeated key replaces the earlier value, so the last occurrence wins.
            val selected = reader.selectName(options)
            when (selected) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startTime = integerAdapter.fromJson(reader)
                1 -> endTime = integerAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return VideoSummaryItem(startTime, endTime, title, description)
    }

    override fun toJson(writer: JsonWriter, value: VideoSummaryItem?) {
        // Requires a non-null value; the four fields are then written in a fixed order.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startTime")
        integerAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        integerAdapter.toJson(writer, value.endTime)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
