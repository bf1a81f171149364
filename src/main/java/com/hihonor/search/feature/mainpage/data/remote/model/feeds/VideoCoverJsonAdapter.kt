/*
 * Converts a VideoCover to and from a JSON object with three optional string fields, videoType,
 * videoCoverUrl and videoSpecs. fromJson matches each name against the options table and stores
 * the value in a local. Any field that is missing or null stays null, and unknown names are
 * skipped. toJson writes all three names in a fixed order and hands null values to the same string
 * adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoCoverJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoCover>() {
    /**
     * selectName returns the index of a name in this table, so the 0, 1 and 2 branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoType", "videoCoverUrl", "videoSpecs")
    /**
     * One adapter serves all three fields; the name passed last is only used by Moshi in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "videoType")

    override fun fromJson(reader: JsonReader): VideoCover {
        var videoType: String? = null
        var videoCoverUrl: String? = null
        var videoSpecs: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key such as "duration" is not in options, so selectName gives -1 and that key is
            // skipped without touching the locals.
            when (reader.selectName(options)) {
                0 -> videoType = nullableStringAdapter.fromJson(reader)
                1 -> videoCoverUrl = nullableStringAdapter.fromJson(reader)
                2 -> videoSpecs = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its later value, because each match overwrites the local.
        return VideoCover(
            videoType = videoType,
            videoCoverUrl = videoCoverUrl,
            videoSpecs = videoSpecs,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoCover?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoType")
        nullableStringAdapter.toJson(writer, value_.videoType)
        writer.name("videoCoverUrl")
        nullableStringAdapter.toJson(writer, value_.videoCoverUrl)
        writer.name("videoSpecs")
        nullableStringAdapter.toJson(writer, value_.videoSpecs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoCover)"
}
