/*
 * Converts CoverImage to and from JSON objects with the keys width, height, mainUrl and backupUrl,
 * using Moshi's Int and String adapters for the values. Reading walks the object once and records
 * in a bitmask which keys were seen. It then calls the four-argument constructor directly, or,
 * when any key is missing, a reflective constructor that is looked up once and cached. Writing
 * always emits all four names in a fixed order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoverImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoverImage>() {
    /**
     * Key order here fixes the indices matched by selectName in fromJson: 0 is width, 1 is height,
     * 2 is mainUrl and 3 is backupUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "mainUrl",
        "backupUrl")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "width")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "mainUrl")

    /**
     * Volatile so that a constructor found on one thread is seen by the others; concurrent first
     * calls may each look it up and store the same result.
     */
    @Volatile
    private var cachedConstructor: Constructor<CoverImage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CoverImage)"

    override fun fromJson(reader: JsonReader): CoverImage {
        var width: Int? = null
        var height: Int? = null
        var mainUrl: String? = null
        var backupUrl: String? = null
        // Starts with every bit set, and each key that is read clears its bit, so an explicit JSON
        // null still counts as present and is passed through as null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    width = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    mainUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    backupUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor; otherwise use the defaults constructor
        return if (mask0 == 0xfffffff0.toInt()) {
            CoverImage(
                width,
                height,
                mainUrl,
                backupUrl
            )
        } else {
            val localConstructor: Constructor<CoverImage> = this.cachedConstructor ?:
                CoverImage::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it
            }
            localConstructor.newInstance(
                width,
                height,
                mainUrl,
                backupUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CoverImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("mainUrl")
        stringAdapter.toJson(writer, value.mainUrl)
        writer.name("backupUrl")
        stringAdapter.toJson(writer, value.backupUrl)
        writer.endObject()
    }
}
