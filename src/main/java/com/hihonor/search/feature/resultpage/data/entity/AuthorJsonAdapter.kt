/*
 * Reads and writes Author as a JSON object with two optional string keys through Moshi. fromJson
 * skips unknown keys and clears one mask bit per field read. With both fields present it calls the
 * plain constructor. Otherwise it calls the cached synthetic defaults constructor with the mask,
 * so absent fields take their declared defaults.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Author JSON adapter
 */
class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "avatarUrl")

    /**
     * A single nullable String adapter serves both fields, and "name" only labels errors.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(),
            "name")

    /**
     * This is looked up on the first partial object and then reused. Volatile publishes it across
     * threads.
     */
    @Volatile
    private var constructor: Constructor<Author>? = null

    override fun fromJson(reader: JsonReader): Author {
        reader.beginObject()
        var name: String? = null
        var avatarUrl: String? = null
        // Bit 0 is name and bit 1 is avatarUrl. Both read gives -1 & ~1 & ~2 = -4. Reading only
        // name gives -2, leaving bit 1 set, so avatarUrl takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {reader.skipName()
                    reader.skipValue()}
                0 -> {name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()}
                1 -> {avatarUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()}
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            Author(name = name,
                avatarUrl = avatarUrl)
        } else {
            // The parameters are two strings, the int mask, and the defaults marker, which the
            // trailing null fills.
            val localConstructor: Constructor<Author> = this.constructor ?:
            Author::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {this.constructor = it}
            localConstructor.newInstance(name, avatarUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Author?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("avatarUrl")
        this.stringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }

    /**
     * The capacity of 28 is 21 for "GeneratedJsonAdapter(", plus 6 for Author, plus 1 for ")".
     */
    override fun toString(): String =
        buildString (28) {
            append("GeneratedJsonAdapter(").append("Author").append(')')
        }
}
