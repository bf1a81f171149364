/*
 * Converts FallbackTokenRequest to and from a JSON object with one rawData key, and reads its
 * value through a String adapter from Moshi. fromJson tracks with a one-bit mask whether rawData
 * was read and calls the primary constructor if so. Otherwise the default-argument constructor
 * supplies the default; it is found by reflection once and then cached.
 */
package com.hihonor.search.network.token.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FallbackTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FallbackTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rawData")
    private val rawDataAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rawData",
    )

    @Volatile
    private var constructorRef: Constructor<FallbackTokenRequest>? = null
    /**
     * Capacity 42 is the 21-character prefix, the 20-character class name and a parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FallbackTokenRequest").append(')')
    }
    override fun fromJson(reader: JsonReader): FallbackTokenRequest {
        reader.beginObject()
        var rawData: String? = null
        // Starts at -1; reading rawData clears bit 0, giving -2, so a body without rawData keeps
        // -1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rawData = rawDataAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // An unknown name is not consumed by selectName, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            FallbackTokenRequest(rawData)
        } else {
            val constructorRef = this.constructorRef
                ?: FallbackTokenRequest::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask's set bit makes the constructor use rawData's default; null fills the
            // marker parameter.
            constructorRef.newInstance(
                rawData,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FallbackTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rawData")
        rawDataAdapter.toJson(writer, value.rawData)
        writer.endObject()
    }
}
