/*
 * Reads and writes ResultFeedImgCoverEC as a JSON object with the string keys imgType, imgUrl and
 * imgSpecs, all handled by one nullable string adapter. fromJson tracks in mask0 which keys are
 * present and uses the primary constructor only when all three appear. Otherwise a defaults
 * constructor, found by reflection and cached in constructorRef, lets each missing field take its
 * null default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ResultFeedImgCoverECJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResultFeedImgCoverEC>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imgType", "imgUrl", "imgSpecs")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imgType")

    @Volatile
    private var constructorRef: Constructor<ResultFeedImgCoverEC>? = null

    override fun fromJson(reader: JsonReader): ResultFeedImgCoverEC {
        var imgType: String? = null
        var imgUrl: String? = null
        var imgSpecs: String? = null
        // Bits 0, 1 and 2 stand for imgType, imgUrl and imgSpecs, and each is cleared as its key
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imgType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    imgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imgSpecs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"imgUrl":"a"} leaves 0xfffffffd, not 0xfffffff8, so imgType and imgSpecs come
        // from the defaults path.
        if (mask0 == 0xfffffff8.toInt()) {
            return ResultFeedImgCoverEC(
                imgType = imgType,
                imgUrl = imgUrl,
                imgSpecs = imgSpecs
            )
        } else {
            // The parameter types match the three strings plus the Int mask and the marker type
            // that Kotlin adds to the defaults constructor; if they did not match,
            // getDeclaredConstructor would throw NoSuchMethodException.
            val localConstructor: Constructor<ResultFeedImgCoverEC> = this.constructorRef ?:
            ResultFeedImgCoverEC::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(imgType, imgUrl, imgSpecs, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResultFeedImgCoverEC?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys are written in the same order as options, but reading does not depend on key
        // order.
        writer.name("imgType")
        nullableStringAdapter.toJson(writer, value_.imgType)
        writer.name("imgUrl")
        nullableStringAdapter.toJson(writer, value_.imgUrl)
        writer.name("imgSpecs")
        nullableStringAdapter.toJson(writer, value_.imgSpecs)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ResultFeedImgCoverEC")
        append(')')
    }
}
