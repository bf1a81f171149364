/*
 * Converts DownloadParamInfo to and from a JSON object with the optional string keys detailId and
 * partnerId. Reading clears one mask0 bit for each key found and skips unknown keys. It then
 * builds the object directly, or through a cached reflective constructor that gives absent keys
 * their null defaults. Writing emits both keys in options order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DownloadParamInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadParamInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "detailId",
            "partnerId",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "detailId",
        )

    @Volatile
    private var constructorRef: Constructor<DownloadParamInfo>? = null

    override fun fromJson(reader: JsonReader): DownloadParamInfo {
        reader.beginObject()
        var detailId: String? = null
        var partnerId: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            // Index 0 is detailId and index 1 is partnerId, matching options and the mask values 1
            // and 2.
            when (reader.selectName(options)) {
                0 -> {
                    detailId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    partnerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared, so both keys were present. With only partnerId present,
        // mask0 is -1 with value 2 cleared, which is -3, and detailId gets its default through the
        // constructor below.
        if (mask0 == -4) {
            return DownloadParamInfo(
                detailId,
                partnerId,
            )
        }
        val localConstructor = this.constructorRef ?: DownloadParamInfo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            detailId,
            partnerId,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DownloadParamInfo?,
    ) {
        // Throws on a null value instead of writing JSON null; wrap the adapter with nullSafe to
        // allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailId")
        nullableStringAdapter.toJson(writer, value.detailId)
        writer.name("partnerId")
        nullableStringAdapter.toJson(writer, value.partnerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DownloadParamInfo)"
}
