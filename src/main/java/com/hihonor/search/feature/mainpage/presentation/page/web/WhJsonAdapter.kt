/*
 * Reads and writes Wh as a JSON object with the integer keys width and height. Unknown keys are
 * skipped, a null or absent value throws, and output always writes width first, then height.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WhJsonAdapter(moshi: Moshi) : JsonAdapter<Wh>() {
    /**
     * Index 0 is width and index 1 is height, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "width")

    /**
     * The capacity of 24 is the exact length of GeneratedJsonAdapter(Wh).
     */
    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(")
        append("Wh")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Wh {
        var width: Int? = null
        var height: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"width":1080,"height":2340,"dpi":3}, dpi gets -1 and is skipped, giving
            // Wh(1080, 2340).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("width", "width", reader)
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)
                }
                else -> continue
            }
        }
        reader.endObject()

        // An input of {"width":5} reaches this point with height still null, so it throws
        // missingProperty for height.
        return Wh(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Wh?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
