/*
 * Converts IndustryInfo to and from a JSON object with Moshi. Both integer properties share one
 * nullable Int adapter. fromJson clears one mask bit for each key it finds. It calls the primary
 * constructor only when both keys appeared, and otherwise the cached default-arguments
 * constructor, which fills absent properties with their defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndustryInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IndustryInfo>() {
    /**
     * Index 0 is categoryId and index 1 is limit, which must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "limit")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "categoryId")

    @Volatile
    private var constructorRef: Constructor<IndustryInfo>? = null

    override fun fromJson(reader: JsonReader): IndustryInfo {
        // Bit 1 marks categoryId as absent and bit 2 marks limit; reading a key clears its bit.
        var maskStartValue = -1
        var categoryId: Int? = null
        var limit: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    maskStartValue = maskStartValue and 1.inv()
                }

                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    maskStartValue = maskStartValue and 2.inv()
                }

                else -> Unit
            }
        }
        reader.endObject()

        // -4 means both bits were cleared. With only limit present, the mask is -1 and not 2 = -3,
        // so reflection is used.
        return if (maskStartValue == -4) {
            IndustryInfo(
                categoryId = categoryId,
                limit = limit,
            )
        } else {
            // The constructor parameters are the two Integer properties, an int mask and a marker,
            // in that order.
            val constructor =
                constructorRef ?: IndustryInfo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // For -3, bit 1 is set, so categoryId takes its default; the null fills the marker
            // slot.
            constructor.newInstance(
                categoryId,
                limit,
                maskStartValue,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: IndustryInfo?,
    ) {
        // A null value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        nullableIntAdapter.toJson(writer, value.categoryId)

        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IndustryInfo)"
}
