/*
 * Maps ExpCodeKeyValue to and from a JSON object with the string members switchKey and expCode,
 * using one nullable String adapter for both. fromJson records in mask0 which members appeared. It
 * picks the plain constructor when both did, and a cached reflective defaults constructor
 * otherwise. toJson writes both names and rejects a null value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpCodeKeyValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExpCodeKeyValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("switchKey", "expCode")

    /**
     * Serves both members; the switchKey name passed to the lookup does not tie it to that member.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "switchKey",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ExpCodeKeyValue"})"

    override fun fromJson(reader: JsonReader): ExpCodeKeyValue {
        // Bit 0 marks switchKey and bit 1 marks expCode. Each is cleared on read, including when
        // the JSON value is null.
        var mask0 = -1
        var switchKey: String? = null
        var expCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    switchKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    expCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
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
        return if (mask0 == -4) {
            ExpCodeKeyValue(
                switchKey = switchKey,
                expCode = expCode,
            )
        } else {
            (constructorRef
                ?: (ExpCodeKeyValue::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }))
                    .newInstance(
                        switchKey,
                        expCode,
                        mask0,
                        null,
                    )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExpCodeKeyValue?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("switchKey")
        nullableStringAdapter.toJson(writer, value.switchKey)

        writer.name("expCode")
        nullableStringAdapter.toJson(writer, value.expCode)

        writer.endObject()
    }

    @Volatile private var constructorRef: Constructor<ExpCodeKeyValue>? = null
}
