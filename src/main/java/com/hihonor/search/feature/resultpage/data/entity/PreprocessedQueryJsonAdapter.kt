/*
 * Maps PreprocessedQuery to and from a JSON object with the one key preprocessedQuery. A bitmask
 * records whether fromJson read the key. When it did, the primary constructor is used. When it did
 * not, the default-arguments constructor is found by reflection, cached, and given the mask so
 * that the default null applies.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreprocessedQueryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreprocessedQuery>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "preprocessedQuery",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "preprocessedQuery",
        )

    /**
     * Volatile so that threads see a cached constructor; a race on the first lookup only causes a
     * repeated getDeclaredConstructor call.
     */
    @Volatile
    private var constructorCache: Constructor<PreprocessedQuery>? = null

    override fun fromJson(reader: JsonReader): PreprocessedQuery {
        var preprocessedQuery: String? = null
        // Starts with all bits set; reading the key clears bit 0. Example:
        // {"preprocessedQuery":"x"} gives -2, while {} or only unknown keys keep -1 and take the
        // reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    preprocessedQuery = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means the only parameter was supplied, so no default is needed.
        if (mask0 == -2) {
            return PreprocessedQuery(
                preprocessedQuery = preprocessedQuery,
            )
        }
        // The reflected signature is (String, int, DefaultConstructorMarker); newInstance passes
        // the value, the mask with bit 0 still set, and null for the marker.
        val constructorCache =
            this.constructorCache
                ?: `PreprocessedQuery`::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorCache = it }
        return constructorCache.newInstance(
            preprocessedQuery,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PreprocessedQuery?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preprocessedQuery")
        stringAdapter.toJson(writer, value.preprocessedQuery)
        writer.endObject()
    }

    /**
     * Capacity 39 = 20 + 2 + 17, matching the built string exactly.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter")
            append('(')
            append("PreprocessedQuery")
            append(')')
        }
}
