/*
 * Maps OriginalQuery to and from a JSON object with the single key originalQuery. fromJson records
 * in a bitmask whether the key was seen. If it was, the constructor is called directly. If not,
 * the Kotlin default-arguments constructor is called by reflection so that the declared default
 * applies, and that constructor is cached.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OriginalQueryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OriginalQuery>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "originalQuery",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "originalQuery",
        )

    /**
     * Volatile, so a constructor found on one thread is visible to others; concurrent first calls
     * may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorCache: Constructor<OriginalQuery>? = null

    override fun fromJson(reader: JsonReader): OriginalQuery {
        var originalQuery: String? = null
        // A set bit 0 means originalQuery was not read. For {} the mask stays -1; when the key
        // appears, bit 0 is cleared, and -1 and 1.inv() gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    originalQuery = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, even with a JSON null, so that value goes straight to the
        // constructor.
        if (mask0 == -2) {
            return OriginalQuery(
                originalQuery = originalQuery,
            )
        }
        // Looks up the constructor that takes the value, the Int mask and a
        // DefaultConstructorMarker; the trailing null passed to newInstance fills the marker slot.
        val constructorCache =
            this.constructorCache
                ?: `OriginalQuery`::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorCache = it }
        return constructorCache.newInstance(
            originalQuery,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OriginalQuery?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalQuery")
        stringAdapter.toJson(writer, value.originalQuery)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter")
            append('(')
            append("OriginalQuery")
            append(')')
        }
}
