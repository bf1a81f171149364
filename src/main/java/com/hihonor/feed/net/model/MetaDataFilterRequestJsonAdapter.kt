/*
 * Reads and writes MetaDataFilterRequest as a JSON object with one optional key, categoryType.
 * fromJson records in a bit mask whether the key appeared. If it did, fromJson calls the plain
 * constructor; if not, it calls the Kotlin default-arguments constructor, which it finds by
 * reflection and caches for later reads.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaDataFilterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MetaDataFilterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categoryType")

    private val nullableCategoryTypeRequestAdapter: JsonAdapter<CategoryTypeRequest?> =
        moshi.adapter(
            CategoryTypeRequest::class.java,
            emptySet(), "categoryType"
        )

    @Volatile
    private var constructorRef: Constructor<MetaDataFilterRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MetaDataFilterRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MetaDataFilterRequest {
        reader.beginObject()
        var categoryType: CategoryTypeRequest? = null
        // All bits start set, meaning every defaulted parameter takes its default; reading
        // categoryType clears bit 0, and -1 with bit 0 cleared is -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryType = nullableCategoryTypeRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return MetaDataFilterRequest(
                categoryType = categoryType
            )
        } else {
            // The constructor is looked up once and kept in a volatile field; concurrent first
            // reads may each look it up, and either result works.
            var localConstructor: Constructor<MetaDataFilterRequest>? = constructorRef
            if (localConstructor == null) {
                localConstructor = MetaDataFilterRequest::class.java.getDeclaredConstructor(
                    CategoryTypeRequest::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // With mask0 still -1, the set bit 0 tells the constructor to apply categoryType's
            // default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                categoryType, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MetaDataFilterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryType")
        nullableCategoryTypeRequestAdapter.toJson(writer, value_.categoryType)
        writer.endObject()
    }
}
