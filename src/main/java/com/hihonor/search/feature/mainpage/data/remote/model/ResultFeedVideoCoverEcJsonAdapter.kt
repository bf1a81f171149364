/*
 * Converts ResultFeedVideoCoverEc to and from JSON with Moshi, using one nullable string adapter
 * for all three fields. fromJson clears a mask bit for each field it finds. It calls the
 * constructor directly only when all three fields were present. Otherwise it passes the mask to
 * the reflective defaults constructor cached in constructorRef, so absent fields take their
 * declared defaults. toJson writes all three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultFeedVideoCoverEcJsonAdapter(moshi: Moshi) : JsonAdapter<ResultFeedVideoCoverEc>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videoType", "videoUrl", "videoSpecs")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoType")

    @Volatile private var constructorRef: Constructor<ResultFeedVideoCoverEc>? = null

    override fun fromJson(reader: JsonReader): ResultFeedVideoCoverEc {
        var videoType: String? = null
        var videoUrl: String? = null
        var videoSpecs: String? = null
        // Bits 0, 1 and 2 track videoType, videoUrl and videoSpecs. For example, reading only
        // videoUrl leaves 0xfffffffd, which differs from 0xfffffff8, so the reflective path runs
        // with bits 0 and 2 still set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is kept and still clears bit 0, so an explicit null reaches the
                    // constructor directly rather than through the default.
                    videoType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    videoSpecs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means exactly bits 0 to 2 were cleared, so every key appeared at least once.
        if (mask0 == 0xfffffff8.toInt()) {
            // Every parameter with a default value was read, invoke directly.
            return ResultFeedVideoCoverEc(
                videoType = videoType,
                videoUrl = videoUrl,
                videoSpecs = videoSpecs,
            )
        }
        // Some defaulted values are missing: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ResultFeedVideoCoverEc> =
            this.constructorRef
                ?: ResultFeedVideoCoverEc::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The set bits tell the synthetic constructor which arguments to replace with defaults,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            videoType,
            videoUrl,
            videoSpecs,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultFeedVideoCoverEc?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("videoType")
        nullableStringAdapter.toJson(writer, value_.videoType)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("videoSpecs")
        nullableStringAdapter.toJson(writer, value_.videoSpecs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResultFeedVideoCoverEc)"
}
