/*
 * Reads and writes VideoListJson objects with Moshi, using one nullable-string adapter for eight
 * fields and one nullable-int adapter for vheight and vwidth. fromJson collects each recognized
 * key into a local, ignores the rest, and constructs the data class only after endObject succeeds,
 * so a truncated object throws before any instance exists. toJson writes all ten keys in the same
 * order as the options table.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class VideoListJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoListJson>() {
    /**
     * Position in this list is the key's index for selectName; inserting a name shifts every later
     * branch number, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("definition", "vtype", "bitrate", "vheight",
            "vwidth", "size", "mainUrl", "backupUrl", "codecType", "urlExpire")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "definition")

    /**
     * Boxed Integer lookup so vheight and vwidth accept JSON null; a value such as 720 becomes Int
     * 720.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "vheight")

    public override fun toString(): String = "GeneratedJsonAdapter(VideoListJson)"

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): VideoListJson {
        var definition: String? = null
        var vtype: String? = null
        var bitrate: String? = null
        var vheight: Int? = null
        var vwidth: Int? = null
        var size: String? = null
        var mainUrl: String? = null
        var backupUrl: String? = null
        var codecType: String? = null
        var urlExpire: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          // Each branch overwrites its local, so duplicate keys keep the last value; for
          // {"mainUrl":"a","vwidth":640} only mainUrl and vwidth are set, all eight others null.
          when (reader.selectName(options)) {
            0 -> definition = nullableStringAdapter.fromJson(reader)
            1 -> vtype = nullableStringAdapter.fromJson(reader)
            2 -> bitrate = nullableStringAdapter.fromJson(reader)
            3 -> vheight = nullableIntAdapter.fromJson(reader)
            4 -> vwidth = nullableIntAdapter.fromJson(reader)
            5 -> size = nullableStringAdapter.fromJson(reader)
            6 -> mainUrl = nullableStringAdapter.fromJson(reader)
            7 -> backupUrl = nullableStringAdapter.fromJson(reader)
            8 -> codecType = nullableStringAdapter.fromJson(reader)
            9 -> urlExpire = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Unknown names return -1; skipping both name and value keeps the reader aligned on
              // the next key.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return VideoListJson(
            definition = definition,
            vtype = vtype,
            bitrate = bitrate,
            vheight = vheight,
            vwidth = vwidth,
            size = size,
            mainUrl = mainUrl,
            backupUrl = backupUrl,
            codecType = codecType,
            urlExpire = urlExpire
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: VideoListJson?) {
        // Throws on null input instead of emitting JSON null; wrap with nullSafe() when the value
        // may be absent.
        if (value_ == null) {
           throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("definition")
        nullableStringAdapter.toJson(writer, value_.definition)
        writer.name("vtype")
        nullableStringAdapter.toJson(writer, value_.vtype)
        writer.name("bitrate")
        nullableStringAdapter.toJson(writer, value_.bitrate)
        writer.name("vheight")
        nullableIntAdapter.toJson(writer, value_.vheight)
        writer.name("vwidth")
        nullableIntAdapter.toJson(writer, value_.vwidth)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("mainUrl")
        nullableStringAdapter.toJson(writer, value_.mainUrl)
        writer.name("backupUrl")
        nullableStringAdapter.toJson(writer, value_.backupUrl)
        writer.name("codecType")
        nullableStringAdapter.toJson(writer, value_.codecType)
        writer.name("urlExpire")
        nullableStringAdapter.toJson(writer, value_.urlExpire)
        writer.endObject()
    }
}
