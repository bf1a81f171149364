/*
 * Converts DynamicStyle to and from a JSON object with one optional boolean member,
 * highlightFirstText. fromJson records in a bit mask whether that member appeared. It then calls
 * the ordinary constructor if the member was seen, or a cached reflective defaults constructor if
 * it was not. toJson always writes the member, and unknown members are skipped when reading.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DynamicStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DynamicStyle>() {
    /**
     * selectName below returns 0 for this name and -1 for any other name, so the when branches
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("highlightFirstText")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "highlightFirstText",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"DynamicStyle"})"

    override fun fromJson(reader: JsonReader): DynamicStyle {
        var highlightFirstText: Boolean? = null
        // All bits start set. Bit 0 is cleared once highlightFirstText is read, even when the JSON
        // value is null, so a present null is passed rather than the class default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    highlightFirstText = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("DEPRECATION")
        return if (mask0 == -2) {
            DynamicStyle(
                highlightFirstText = highlightFirstText,
            )
        } else {
            (constructorRef
                ?: (DynamicStyle::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }))
                    .newInstance(
                        highlightFirstText,
                        mask0,
                        null,
                    )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DynamicStyle?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("highlightFirstText")
        nullableBooleanAdapter.toJson(writer, value.highlightFirstText)

        writer.endObject()
    }

    @Volatile private var constructorRef: Constructor<DynamicStyle>? = null
}
