/*
 * Converts LlmListReq to and from a JSON object with one key, version. An explicit null version is
 * rejected. A missing key leaves the mask bit set, so the reflective constructor applies the class
 * default.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LlmListReqJsonAdapter(moshi: Moshi) : JsonAdapter<LlmListReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<LlmListReq>? = null

    override fun fromJson(reader: JsonReader): LlmListReq {
        reader.beginObject()
        var version: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Util.unexpectedNull builds a JsonDataException naming the field and the
                    // reader path, so a null here aborts the parse.
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version", reader
                    )
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Reaching this branch means version was read and is non-null, because a null threw above,
        // so the non-null assertion holds.
        return if (mask == 0x00000001.inv()) {
            LlmListReq(
                version = version!!
            )
        } else {
            // Used only when version was absent. Then mask stays -1 with bit 0 set, and the
            // constructor substitutes V4 for the null passed in.
            val localConstructor: Constructor<LlmListReq> = this.constructorRef ?: LlmListReq::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                version,
                mask,
                null
            )
        }
    }

    /**
     * Writes the single key; null input throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LlmListReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(LlmListReq)")
    }
}
