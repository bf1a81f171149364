/*
 * Converts TokenRequest to and from a JSON object with one certificateChain key, and reads its
 * value through a String adapter from Moshi. Unknown keys are skipped. A one-bit mask records
 * whether certificateChain was read and selects either the primary constructor or a
 * default-argument constructor that is found by reflection and cached.
 */
package com.hihonor.search.network.token.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenRequest>() {
    /**
     * selectName returns 0 for certificateChain and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("certificateChain")
    private val certificateChainAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "certificateChain",
    )
    /**
     * Two threads may both look the constructor up; either stores a reference to the same
     * constructor, and volatile makes it visible.
     */
    @Volatile
    private var constructorRef: Constructor<TokenRequest>? = null
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TokenRequest").append(')')
    }
    override fun fromJson(reader: JsonReader): TokenRequest {
        reader.beginObject()
        var certificateChain: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certificateChain = certificateChainAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 only if certificateChain was read; for {} the mask stays -1 and the default applies.
        return if (mask0 == -2) {
            TokenRequest(certificateChain)
        } else {
            val constructorRef = this.constructorRef
                ?: TokenRequest::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructorRef.newInstance(
                certificateChain,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TokenRequest?) {
        // A null value is refused here; wrapping the adapter with nullSafe() lets it write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certificateChain")
        certificateChainAdapter.toJson(writer, value.certificateChain)
        writer.endObject()
    }
}
