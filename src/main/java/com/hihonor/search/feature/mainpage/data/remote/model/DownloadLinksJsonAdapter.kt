/*
 * Converts DownloadLinks to and from a JSON object with three optional string keys. fromJson
 * records in mask0 which keys appeared. It then builds the object directly when all three were
 * present, or else through a cached reflective constructor that lets missing ones keep their null
 * defaults. toJson always writes all three keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DownloadLinksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadLinks>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "downUrl",
            "fileSize",
            "fileSha256",
        )

    /**
     * This adapter is nullable, so a JSON null is stored as null instead of failing. Because every
     * default is also null, an explicit null and a missing key produce the same result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "downUrl",
        )

    @Volatile
    private var constructorRef: Constructor<DownloadLinks>? = null

    override fun fromJson(reader: JsonReader): DownloadLinks {
        reader.beginObject()
        var downUrl: String? = null
        var fileSize: String? = null
        var fileSha256: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    downUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fileSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    fileSha256 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning all three keys were read. Example: if
        // only downUrl is present, mask0 is -2, so the reflective path runs and fileSize and
        // fileSha256 take their defaults.
        if (mask0 == -8) {
            return DownloadLinks(
                downUrl,
                fileSize,
                fileSha256,
            )
        }
        val localConstructor = this.constructorRef ?: DownloadLinks::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            downUrl,
            fileSize,
            fileSha256,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DownloadLinks?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("downUrl")
        // A null property is passed to the writer as null, and whether the key is kept then
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.downUrl)
        writer.name("fileSize")
        nullableStringAdapter.toJson(writer, value.fileSize)
        writer.name("fileSha256")
        nullableStringAdapter.toJson(writer, value.fileSha256)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DownloadLinks)"
}
