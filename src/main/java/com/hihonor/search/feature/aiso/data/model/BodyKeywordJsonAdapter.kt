/*
 * Maps BodyKeyword to and from a JSON object with the single key text, which is read and written
 * by Moshi's String adapter. fromJson skips unknown keys. It builds the object directly when text
 * was present, and otherwise through the cached default-argument constructor, which leaves text as
 * its default null.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyKeywordJsonAdapter(moshi: Moshi) : JsonAdapter<BodyKeyword>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorCache: Constructor<BodyKeyword>? = null

    override fun fromJson(reader: JsonReader): BodyKeyword {
        var text: String? = null
        // -1 sets every bit. Clearing bit 0 below records that text was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for text and -1 for anything else, which is skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = this.textAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means text was seen, even if its value was JSON null. In that case the constructor
        // call needs no defaults.
        if (mask0 == -2) {
            return BodyKeyword(
                text = text
            )
        } else {
            // Reflection uses the (String, Int mask, marker) constructor, and the mask -1 tells it
            // to use text's default.
            val localConstructor: Constructor<BodyKeyword>? =
                this.constructorCache
                        ?: BodyKeyword::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorCache = it
                        }
            return localConstructor!!.newInstance(text, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BodyKeyword?) {
        // Throws on a null value unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The capacity of 33 equals 21 + 11 + 1 appended characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BodyKeyword")
        append(')')
    }
}
