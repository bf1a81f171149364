/*
 * Converts BusinessKey to and from a JSON object with Moshi. fromJson reads the optional "key" and
 * "value" entries and clears a mask0 bit for each one seen. If both appeared, it calls the
 * constructor directly; otherwise it calls the Kotlin synthetic defaults constructor, cached in
 * constructorRef, so absent entries take their declared defaults. toJson always writes both names.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessKeyJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessKey>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key",
            "value",
        )

    /**
     * Typed nullable because key accepts JSON null; no null check is made on its result.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "key",
        )

    private val stringMapAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "value",
        )

    /**
     * 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "BusinessKey" and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("BusinessKey").append(')') }

    @Volatile
    private var constructorRef: Constructor<BusinessKey>? = null

    override fun fromJson(reader: JsonReader): BusinessKey {
        reader.beginObject()
        var key: String? = null
        var value: Map<String, String>? = null
        // Bit 0 stands for key and bit 1 for value; both start set, meaning "use the default".
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor as a real value.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    value = stringMapAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which happens only when both keys were read. An
        // object with only "key" leaves -2, and one with only "value" leaves -3; both go to the
        // reflective path.
        if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            return BusinessKey(
                key = key,
                value = value,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<BusinessKey> =
                this.constructorRef
                    ?: BusinessKey::class.java.getDeclaredConstructor(
                        String::class.java,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).apply {
                        constructorRef = this
                    }
            // The trailing Int tells the constructor which arguments to replace with defaults, and
            // null fills the marker parameter.
            return localConstructor.newInstance(
                key,
                value,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BusinessKey?,
    ) {
        // Passing null throws rather than writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringMapAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
