/*
 * Converts PopConfig to and from JSON for Moshi. fromJson reads the object once and uses a bit
 * mask to record which fields appeared. When both appear it calls the plain constructor; otherwise
 * it reflects on the defaults constructor so missing fields get their declared defaults. toJson
 * always writes both names, nulls included.
 */
package com.hihonor.feed.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PopConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopConfig>() {
    /**
     * These indices are the branch numbers in fromJson, so reordering the names would swap the
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "popStyle",
            "durationSecs"
        )

    /**
     * One nullable String adapter serves both fields, so either field accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "popStyle"
    )

    /**
     * Volatile makes a constructor found by one thread visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PopConfig>? = null

    override fun fromJson(reader: JsonReader): PopConfig {
        var popStyle: String? = null
        var durationSecs: String? = null
        // Bit set for each field that was not present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    popStyle = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 to mark popStyle present, even when its value is JSON null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    durationSecs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"popStyle":"a"} leaves the mask at 0xfffffffd with bit 1 still set, so the
        // reflective branch runs and durationSecs takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return PopConfig(
                popStyle = popStyle,
                durationSecs = durationSecs,
            )
        } else {
            // Use the synthetic default constructor so absent fields take their defaults
            val localConstructor: Constructor<PopConfig> = this.constructorRef
                ?: PopConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that distinguishes this synthetic
            // constructor's signature.
            return localConstructor.newInstance(
                popStyle,
                durationSecs,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PopConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popStyle")
        nullableStringAdapter.toJson(writer, value.popStyle)
        writer.name("durationSecs")
        nullableStringAdapter.toJson(writer, value.durationSecs)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PopConfig").append(')')
    }
}
