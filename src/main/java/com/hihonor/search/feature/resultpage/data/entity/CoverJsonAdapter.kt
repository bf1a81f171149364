/*
 * Reads and writes Cover as a JSON object with coverMode and coverImageList, handing the list to a
 * Moshi adapter for List<CoverImage>. fromJson tracks the keys it has seen in a bitmask and uses
 * the direct constructor only when both keys appeared. Otherwise it calls a cached reflective
 * constructor that takes the mask plus a marker argument. Unknown keys are skipped.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cover>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coverMode", "coverImageList")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "coverMode")

    /**
     * Built from a parameterized List<CoverImage> type so that list elements are read and written
     * by Moshi's CoverImage adapter rather than as raw maps.
     */
    private val coverImageListAdapter: JsonAdapter<List<CoverImage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CoverImage::class.java),
        emptySet(), "coverImageList")

    @Volatile
    private var cachedConstructor: Constructor<Cover>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Cover)"

    override fun fromJson(reader: JsonReader): Cover {
        var coverMode: String? = null
        var coverImageList: List<CoverImage>? = null
        // Bit 1 stands for coverMode and bit 2 for coverImageList; reading both gives 0xfffffffc,
        // which is the value tested after endObject.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coverMode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    coverImageList = coverImageListAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor; otherwise use the defaults constructor
        return if (mask0 == 0xfffffffc.toInt()) {
            Cover(
                coverMode,
                coverImageList
            )
        } else {
            // The parameter types mirror the two properties, followed by the int mask and Moshi's
            // constructor marker; the marker slot is passed null.
            val localConstructor: Constructor<Cover> = this.cachedConstructor ?:
                Cover::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it }
            localConstructor.newInstance(
                coverMode,
                coverImageList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Cover?) {
        // Rejects a null Cover outright, so callers that need nulls must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverMode")
        stringAdapter.toJson(writer, value.coverMode)
        writer.name("coverImageList")
        coverImageListAdapter.toJson(writer, value.coverImageList)
        writer.endObject()
    }
}
