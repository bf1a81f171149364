/*
 * Maps VideoJson to and from JSON through three delegate adapters, one per value type, taken from
 * the Moshi instance at construction. fromJson fills local nulls as keys appear and builds
 * VideoJson after the closing brace; toJson emits all four keys in declaration order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

internal class VideoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoJson>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("total", "status", "videoDuration", "videoList")

    /**
     * Int::class.javaObjectType requests boxed Integer so a JSON null can come back as null; total
     * and status share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "total")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "videoDuration")

    /**
     * The list adapter is looked up by the parameterized type List<VideoListJson>, so Moshi
     * decodes each element with the VideoListJson adapter.
     */
    private val nullableListOfVideoListJsonAdapter: JsonAdapter<List<VideoListJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VideoListJson::class.java),
            emptySet(), "videoList")

    public override fun toString(): String = "GeneratedJsonAdapter(VideoJson)"

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): VideoJson {
        var total: Int? = null
        var status: Int? = null
        var videoDuration: String? = null
        var videoList: List<VideoListJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
          // Indices follow the options order; for {"total":3,"foo":1} total becomes 3, foo is
          // skipped, and status, videoDuration and videoList stay null.
          when (reader.selectName(options)) {
            0 -> total = nullableIntAdapter.fromJson(reader)
            1 -> status = nullableIntAdapter.fromJson(reader)
            2 -> videoDuration = nullableStringAdapter.fromJson(reader)
            3 -> videoList = nullableListOfVideoListJsonAdapter.fromJson(reader)
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return VideoJson(
            total = total,
            status = status,
            videoDuration = videoDuration,
            videoList = videoList
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: VideoJson?) {
        // Null input throws rather than writing JSON null, so a nullable field of this type needs
        // nullSafe().
        if (value_ == null) {
           throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("videoDuration")
        nullableStringAdapter.toJson(writer, value_.videoDuration)
        writer.name("videoList")
        nullableListOfVideoListJsonAdapter.toJson(writer, value_.videoList)
        writer.endObject()
    }
}
