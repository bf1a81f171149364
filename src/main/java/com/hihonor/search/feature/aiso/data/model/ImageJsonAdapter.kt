/*
 * Reads and writes Image as a JSON object of three string fields, title, url and purl, all through
 * one nullable String adapter. fromJson tracks the keys it has seen in a bit mask and uses the
 * plain constructor only when all three arrived. Otherwise it builds the object through a cached
 * reflective constructor that applies defaults for the missing fields.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "url",
        "purl"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        var purl: String? = null
        // Bits 0 to 2 stand for title, url and purl. Reading a key clears its bit, and a repeated
        // key just overwrites the value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, whatever their
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    purl = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        return if (mask == 0x00000007.inv()) {
            Image(title, url, purl)
        } else {
            // The reflective constructor takes the three strings, an extra int passed as 0, the
            // mask and a null marker argument. In the mask passed, a set bit means that parameter
            // takes its default.
            val localConstructor: Constructor<Image> = this.constructorRef ?: Image::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                title,
                url,
                purl,
                0,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("purl")
        stringAdapter.toJson(writer, value_.purl)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(Image)")
    }
}
