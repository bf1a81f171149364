/*
 * Reads and writes Author as a JSON object with Moshi, sharing one nullable string adapter for
 * name and avatarUrl. fromJson records in mask0 which keys appeared and skips unknown ones. It
 * picks the plain constructor if both keys appeared, and otherwise the cached reflective
 * default-argument constructor. toJson writes both fields in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "avatarUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    override fun fromJson(reader: JsonReader): Author {
        var name: String? = null
        var avatarUrl: String? = null
        // Bit 0 tracks name and bit 1 tracks avatarUrl; a set bit means absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. Example: if only name is present the mask is -2, so the
        // constructor gets mask -2 and avatarUrl takes its default of null.
        return if (mask0 == -4) {
            Author(
                name = name, avatarUrl = avatarUrl
            )
        } else {
            val localConstructor: Constructor<Author> =
                constructorRef ?: Author::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                name, avatarUrl, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Author?) {
        // A null Author throws IllegalArgumentException here instead of writing JSON null.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Author)"
}
