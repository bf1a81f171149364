/*
 * Reads and writes ConfigMetaJson with Moshi. fromJson reads only the "value" name, skips all
 * others, and records a hit by clearing bit 0 of mask0. If the name was seen it calls the
 * constructor directly; otherwise it uses the reflective defaults constructor cached in
 * constructorRef. toJson writes value even when it is null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigMetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigMetaJson>() {
    public override fun fromJson(reader: JsonReader): ConfigMetaJson {
        var value: String? = null
        // All bits set means every default is to be applied; reading value clears bit 0, giving
        // 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True once value appeared in the JSON, even as an explicit null, so no default is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConfigMetaJson(
                value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfigMetaJson> =
                this.constructorRef ?: ConfigMetaJson::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bit 0 is still set here, so the constructor supplies value's default; the null fills
            // the marker slot.
            return localConstructor.newInstance(
                value,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ConfigMetaJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConfigMetaJson").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<ConfigMetaJson>? = null

    /**
     * Index 0 in this option list is the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")
}
