/*
 * Converts DislikeReasons to and from JSON for Moshi. fromJson reads the object once, notes in a
 * bit mask which of "name" and "id" appeared, then builds the instance through either the plain
 * constructor or a cached reflective defaults constructor. toJson writes both keys through one
 * shared nullable String adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DislikeReasonsJsonAdapter(moshi: Moshi) : JsonAdapter<DislikeReasons>() {
    /**
     * Index order here fixes the when branches below: 0 is name, 1 is id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<DislikeReasons>? = null

    override fun fromJson(reader: JsonReader): DislikeReasons {
        var name: String? = null
        var id: String? = null

        reader.beginObject()
        // Starts with all bits set; reading a key clears its bit, so a set bit marks a parameter
        // left to its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Mask 0xfffffffc means both bits are cleared, so every argument is known and the plain
        // constructor suffices.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return DislikeReasons(
                name = name,
                id = id
            )
        } else {
            // With only name present, mask is 0xfffffffe; bit 1 tells the defaults constructor to
            // give id its default. The looked-up constructor is kept for later calls.
            val localConstructor: Constructor<DislikeReasons> = this.constructorRef
                ?: DislikeReasons::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                id,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DislikeReasons?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DislikeReasons)"
    }
}
