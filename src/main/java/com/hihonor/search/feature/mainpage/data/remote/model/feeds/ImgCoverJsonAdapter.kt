/*
 * Reads and writes ImgCover as a JSON object with one shared string adapter. fromJson matches each
 * name against options by index into locals and builds ImgCover after the object closes. toJson
 * writes the three names in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImgCoverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImgCover>() {
    /**
     * The order here sets the index that selectName returns, so it must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imgType", "imgCoverUrl",
        "imgSpecs")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imgType")

    override fun toString(): String = "GeneratedJsonAdapter(ImgCover)"

    override fun fromJson(reader: JsonReader): ImgCover {
        var imgType: String? = null
        var imgCoverUrl: String? = null
        var imgSpecs: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Missing keys stay null and a repeated key overwrites, so the last value wins.
            when (reader.selectName(options)) {
                0 -> imgType = nullableStringAdapter.fromJson(reader)
                1 -> imgCoverUrl = nullableStringAdapter.fromJson(reader)
                2 -> imgSpecs = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1, selectName leaves the name unconsumed, so it is skipped before its
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImgCover(
            imgType = imgType,
            imgCoverUrl = imgCoverUrl,
            imgSpecs = imgSpecs
        )
    }

    override fun toJson(writer: JsonWriter, value: ImgCover?) {
        if (value == null) {
            // Null values are rejected; this adapter must be wrapped with nullSafe() to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imgType")
        nullableStringAdapter.toJson(writer, value.imgType)
        writer.name("imgCoverUrl")
        nullableStringAdapter.toJson(writer, value.imgCoverUrl)
        writer.name("imgSpecs")
        nullableStringAdapter.toJson(writer, value.imgSpecs)
        writer.endObject()
    }
}
