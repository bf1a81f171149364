/*
 * Converts HomeFeedEcVideoCover to and from a JSON object with keys videoType, videoCoverUrl and
 * videoSpecs, using one nullable String adapter for all three. fromJson tracks which keys appeared
 * in a bit mask. When all three appear, it calls the primary constructor; otherwise it uses a
 * cached reflective constructor that lets absent fields fall back to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [HomeFeedEcVideoCover] 的 Moshi 适配器。
 *
 * JSON 字段映射：
 * - "videoType" -> videoType
 * - "videoCoverUrl" -> videoUrl
 * - "videoSpecs" -> videoSpecs
 */
class HomeFeedEcVideoCoverJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeFeedEcVideoCover>() {

    /**
     * This is looked up only when an object lacks a key; racing first calls may each resolve it,
     * and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<HomeFeedEcVideoCover>? = null

    /**
     * Positions 0, 1 and 2 here select the matching branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("videoType", "videoCoverUrl", "videoSpecs")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoType")

    /**
     * Capacity 42 is the exact length of the appended name.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(HomeFeedEcVideoCover)")
    }

    override fun fromJson(reader: JsonReader): HomeFeedEcVideoCover {
        var videoType: String? = null
        var videoCoverUrl: String? = null
        var videoSpecs: String? = null
        // 每读到一个字段就清除对应位；三个字段都读到时 mask == -8
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoType = nullableStringAdapter.fromJson(reader)
                    // The bit clears whenever the key appears, even with a null value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    videoCoverUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    videoSpecs = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // A key outside options returns -1, and its name and value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -8) {
            return HomeFeedEcVideoCover(
                videoType = videoType,
                videoUrl = videoCoverUrl,
                videoSpecs = videoSpecs,
            )
        }
        // 缺少字段时通过带默认值的合成构造函数创建
        val localConstructor: Constructor<HomeFeedEcVideoCover> = this.constructorRef
            ?: HomeFeedEcVideoCover::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Set bits mark absent fields. For example, if only videoSpecs arrives, mask is -5, so
        // videoType and videoUrl take their null defaults. The final null fills the marker
        // parameter.
        return localConstructor.newInstance(videoType, videoCoverUrl, videoSpecs, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        cover: HomeFeedEcVideoCover?,
    ) {
        // A null cover is refused here; callers that need to write null must wrap this adapter
        // with nullSafe.
        if (cover == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object always gets three names, in this order, whatever the field values are.
        writer.beginObject()
        writer.name("videoType")
        nullableStringAdapter.toJson(writer, cover.videoType)
        writer.name("videoCoverUrl")
        nullableStringAdapter.toJson(writer, cover.videoUrl)
        writer.name("videoSpecs")
        nullableStringAdapter.toJson(writer, cover.videoSpecs)
        writer.endObject()
    }
}
